/*
 * Binds the AppLayouts.dialog_loading layout, a FrameLayout root around one ProgressBar, through
 * the same inflate-then-bind path.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.ViewIds;
import app.ads.AppLayouts;
import app.ads.NullChecks;

public final class DialogLoadingBinding implements ViewBinding {
  /**
   * Held as FrameLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private DialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  /**
   * One lookup, for progress_bar; unlike the other bindings in this package, the view is cast to
   * FrameLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  public static DialogLoadingBinding bind(@NonNull View view) {
    // viewId keeps the last id looked up so the failure message names the missing view.
    int viewId;
    missingId: {
      viewId = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, viewId);
      if (progressBar == null) {
        break missingId;
      }

      return new DialogLoadingBinding((FrameLayout) view, progressBar);
    }
    // Builds the message from the failed id's resource name; the following return null is reached
    // only if this call returns.
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    return null;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the parent supplies layout params; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(AppLayouts.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
