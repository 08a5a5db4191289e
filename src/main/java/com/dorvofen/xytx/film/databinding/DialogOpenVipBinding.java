/*
 * Binds the AppLayouts.dialog_open_vip layout, a LinearLayout root holding one ImageView, using
 * the same inflate-then-bind pattern as the other bindings in this package.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.ViewIds;
import app.ads.AppLayouts;
import app.ads.NullChecks;

public final class DialogOpenVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOpenVip;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private DialogOpenVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOpenVip) {
    this.rootView = rootView;
    this.ivOpenVip = ivOpenVip;
  }

  /**
   * Succeeds only when iv_open_vip exists below the given view and the view is a LinearLayout; a
   * missing child gives a message naming iv_open_vip.
   */
  @NonNull
  public static DialogOpenVipBinding bind(@NonNull View view) {
    // viewId keeps the last id looked up so the failure message names the missing view.
    int viewId;
    missingId: {
      viewId = ViewIds.iv_open_vip;
      ImageView ivOpenVip = ViewBindings.findChildViewById(view, viewId);
      if (ivOpenVip == null) {
        break missingId;
      }

      return new DialogOpenVipBinding((LinearLayout) view, ivOpenVip);
    }
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    return null;
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent with a null parent fails at addView; passing the parent to inflate affects
    // only layout params.
    View root = inflater.inflate(AppLayouts.dialog_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
