/*
 * Binds the vip_recharge_rv_item layout: a ConstraintLayout root holding one ImageView, one nested
 * ConstraintLayout and five TextViews, exposed as final public fields. inflate creates the tree
 * and bind resolves each child by id in declaration order. A binding is returned only when all
 * seven children are present; otherwise the first id not found is reported by resource name.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.AppLayouts;
import app.ads.NullChecks;
import app.ads.ViewIds;

public final class VipRechargeRvItemBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVipSss;

  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvTopFlag;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final TextView tvYuanPrice;

  @NonNull
  public final TextView tvZhekou;

  /**
   * Private, so bind is the only caller and every argument it receives has passed a null check.
   */
  private VipRechargeRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVipSss, @NonNull ConstraintLayout llItem, @NonNull TextView tvPayPrice,
      @NonNull TextView tvTopFlag, @NonNull TextView tvVipTime, @NonNull TextView tvYuanPrice,
      @NonNull TextView tvZhekou) {
    this.rootView = rootView;
    this.ivVipSss = ivVipSss;
    this.llItem = llItem;
    this.tvPayPrice = tvPayPrice;
    this.tvTopFlag = tvTopFlag;
    this.tvVipTime = tvVipTime;
    this.tvYuanPrice = tvYuanPrice;
    this.tvZhekou = tvZhekou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipRechargeRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipRechargeRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the root is attached below when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(AppLayouts.vip_recharge_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipRechargeRvItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each id is set before its lookup, so after a break it names the first absent view; if
    // tv_top_flag is missing, iv_vip_sss, ll_item and tv_pay_price are found and id ends as
    // ViewIds.tv_top_flag.
    missingId: {
      id = ViewIds.iv_vip_sss;
      ImageView ivVipSss = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSss == null) {
        break missingId;
      }

      id = ViewIds.ll_item;
      // ll_item is typed as a ConstraintLayout, so a different view type with this id fails at
      // this assignment with a ClassCastException.
      ConstraintLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = ViewIds.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_top_flag;
      TextView tvTopFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTopFlag == null) {
        break missingId;
      }

      id = ViewIds.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = ViewIds.tv_yuan_price;
      TextView tvYuanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYuanPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_zhekou;
      TextView tvZhekou = ViewBindings.findChildViewById(rootView, id);
      if (tvZhekou == null) {
        break missingId;
      }

      // The bound root must itself be a ConstraintLayout or this cast fails.
      return new VipRechargeRvItemBinding((ConstraintLayout) rootView, ivVipSss, llItem, tvPayPrice,
          tvTopFlag, tvVipTime, tvYuanPrice, tvZhekou);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
