/*
 * Wraps the sample_history_item layout, a LinearLayout root holding a ShapeableImageView and a
 * TextView, so callers get typed references instead of repeated lookups. Both inflate overloads
 * lead into bind, which looks up each required child by id and either builds the binding or
 * reports the first id it could not find through NullChecks.throwNullPointer. The constructor is
 * private, so bind is the only way to create an instance.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.ads.AppLayouts;
import app.ads.NullChecks;
import app.ads.ViewIds;

public final class SampleHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivCurrentVideo;

  @NonNull
  public final TextView tvVideoTitle;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private SampleHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivCurrentVideo, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivCurrentVideo = ivCurrentVideo;
    this.tvVideoTitle = tvVideoTitle;
  }

  @NonNull
  public static SampleHistoryItemBinding bind(@NonNull View view) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below. Because id
    // keeps the last id tried, a missing tv_video_title produces a message naming that view rather
    // than iv_current_video.
    missingId: {
      id = ViewIds.iv_current_video;
      ShapeableImageView ivCurrentVideo = ViewBindings.findChildViewById(view, id);
      if (ivCurrentVideo == null) {
        break missingId;
      }

      id = ViewIds.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(view, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      return new SampleHistoryItemBinding((LinearLayout) view, ivCurrentVideo, tvVideoTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static SampleHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.sample_history_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call fails with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
