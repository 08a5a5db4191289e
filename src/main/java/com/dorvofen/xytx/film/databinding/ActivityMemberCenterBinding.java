/*
 * Binds the activity_member_center layout: nine required children, including two RecyclerViews, a
 * MaterialButton, two TextViews and a plain View, under a ConstraintLayout root. inflate builds
 * the tree and passes it to bind, which resolves the nine IDs in declaration order and stops at
 * the first absent one. Only a complete set reaches the private constructor, so code holding an
 * instance can use any field without a null check. The root is cast to ConstraintLayout when the
 * binding is built, so another root type fails there with ClassCastException.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.ads.ViewIds;
import app.ads.AppLayouts;
import app.ads.NullChecks;

public final class ActivityMemberCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RecyclerView rvQuanyi;

  @NonNull
  public final RecyclerView rvVipPackage;

  @NonNull
  public final MaterialButton tvOpenVip;

  @NonNull
  public final TextView tvSubTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewStatusBar;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private ActivityMemberCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivBack, @NonNull LinearLayout llTitleBar,
      @NonNull RelativeLayout rlTip, @NonNull RecyclerView rvQuanyi,
      @NonNull RecyclerView rvVipPackage, @NonNull MaterialButton tvOpenVip,
      @NonNull TextView tvSubTip, @NonNull TextView tvTip, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.llTitleBar = llTitleBar;
    this.rlTip = rlTip;
    this.rvQuanyi = rvQuanyi;
    this.rvVipPackage = rvVipPackage;
    this.tvOpenVip = tvOpenVip;
    this.tvSubTip = tvSubTip;
    this.tvTip = tvTip;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets default layout parameters and is
    // attached to nothing. The caller then typically attaches it, for example by passing getRoot
    // to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means the returned root is the
    // inflated view itself, not the parent. With attachToParent true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(AppLayouts.activity_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break, id names the failing view.
      // With nine checks in a row, a layout missing both aciv_back and tv_tip reports only
      // aciv_back.
      id = ViewIds.aciv_back;
      AppCompatImageView acivBack = ViewBindings.findChildViewById(rootView, id);
      if (acivBack == null) {
        break missingId;
      }

      id = ViewIds.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = ViewIds.rl_tip;
      RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      id = ViewIds.rv_quanyi;
      // rvQuanyi and rvVipPackage share the type RecyclerView, so only their distinct IDs keep
      // them apart. Swapping these two IDs in the layout would still bind without error.
      RecyclerView rvQuanyi = ViewBindings.findChildViewById(rootView, id);
      if (rvQuanyi == null) {
        break missingId;
      }

      id = ViewIds.rv_vip_package;
      RecyclerView rvVipPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvVipPackage == null) {
        break missingId;
      }

      id = ViewIds.tv_open_vip;
      MaterialButton tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = ViewIds.tv_sub_tip;
      TextView tvSubTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTip == null) {
        break missingId;
      }

      id = ViewIds.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // viewStatusBar is declared as a plain View, so any view class carrying this ID is accepted.
      // The other lookups fail with ClassCastException when the found view's class does not match
      // the declared type.
      id = ViewIds.view_status_Bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      return new ActivityMemberCenterBinding((ConstraintLayout) rootView, acivBack, llTitleBar,
          rlTip, rvQuanyi, rvVipPackage, tvOpenVip, tvSubTip, tvTip, viewStatusBar);
    }
    // getResourceName throws Resources.NotFoundException for an ID unknown to these resources, so
    // that exception can replace the missing-view message. The trailing return null is reached
    // only if NullChecks.throwNullPointer returns.
    String missingId = rootView.getResources().getResourceName(id);
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
