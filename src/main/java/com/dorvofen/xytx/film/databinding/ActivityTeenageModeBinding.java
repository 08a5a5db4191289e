/*
 * Binds the teenage-mode layout to an ImageView and a TextView under a ConstraintLayout root.
 * inflate creates the tree from AppLayouts.activity_teenage_mode and then calls bind. bind looks
 * up iv_teenager first and tv_title second, so when both are missing the error names iv_teenager.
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
import app.ads.ViewIds;
import app.ads.NullChecks;

public final class ActivityTeenageModeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to this type after both lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTeenager;

  @NonNull
  public final TextView tvTitle;

  private ActivityTeenageModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTeenager, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTeenager = ivTeenager;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenageModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenageModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below does any attaching, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppLayouts.activity_teenage_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenageModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment to id precedes its lookup, so after a break id still holds the lookup that
      // failed.
      id = ViewIds.iv_teenager;
      ImageView ivTeenager = ViewBindings.findChildViewById(rootView, id);
      if (ivTeenager == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityTeenageModeBinding((ConstraintLayout) rootView, ivTeenager, tvTitle);
    }
    // The failing id is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
