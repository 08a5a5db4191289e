/*
 * Wraps the AppLayouts.dialog_episode_right layout, whose LinearLayout root holds a single
 * RecyclerView. Inflation goes through bind, which reports the resource name of rv_episode_right
 * if that child is absent.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.ViewIds;
import app.ads.AppLayouts;
import app.ads.NullChecks;

public final class DialogEpisodeRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEpisodeRight;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEpisodeRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private DialogEpisodeRightBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEpisodeRight) {
    this.rootView = rootView;
    this.rvEpisodeRight = rvEpisodeRight;
  }

  /**
   * With one lookup, any failure here names rv_episode_right; findChildViewById searches beneath
   * the given view, so the root itself is never matched.
   */
  @NonNull
  public static DialogEpisodeRightBinding bind(@NonNull View view) {
    // viewId keeps the last id looked up so the failure message names the missing view.
    int viewId;
    missingId: {
      viewId = ViewIds.rv_episode_right;
      RecyclerView rvEpisodeRight = ViewBindings.findChildViewById(view, viewId);
      if (rvEpisodeRight == null) {
        break missingId;
      }

      return new DialogEpisodeRightBinding((LinearLayout) view, rvEpisodeRight);
    }
    // Reached only through the break; the return after it runs only if this call returns.
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    return null;
  }

  @NonNull
  public static DialogEpisodeRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it; the
    // manual addView then attaches it, and needs a non-null parent.
    View root = inflater.inflate(AppLayouts.dialog_episode_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
