/*
 * Binds the history_item_video layout to typed fields: a ShapeableImageView, a MaterialButton and
 * four TextViews under a ConstraintLayout root. inflate creates the tree from
 * AppLayouts.history_item_video, and bind resolves all six children by id, so any binding it
 * builds has every field set. A missing child is reported by its resource name instead of
 * producing a binding.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.ads.AppLayouts;
import app.ads.NullChecks;
import app.ads.ViewIds;

public final class HistoryItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCoverImage;

  /**
   * Typed as MaterialButton, so the view with id tv_go_player must be that class or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton tvGoPlayer;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoSub2Title;

  @NonNull
  public final TextView tvVideoSubTitle;

  @NonNull
  public final TextView tvVideoTitle;

  private HistoryItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCoverImage, @NonNull MaterialButton tvGoPlayer,
      @NonNull TextView tvTime, @NonNull TextView tvVideoSub2Title,
      @NonNull TextView tvVideoSubTitle, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivCoverImage = ivCoverImage;
    this.tvGoPlayer = tvGoPlayer;
    this.tvTime = tvTime;
    this.tvVideoSub2Title = tvVideoSub2Title;
    this.tvVideoSubTitle = tvVideoSubTitle;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; when a parent is given, only its
    // layout params apply until the addView below.
    View root = inflater.inflate(AppLayouts.history_item_video, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Checks run top to bottom. For example, if iv_cover_image and tv_go_player exist but tv_time
    // does not, id stays ViewIds.tv_time and the last three lookups are skipped.
    missingId: {
      id = ViewIds.iv_cover_image;
      ShapeableImageView ivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = ViewIds.tv_go_player;
      MaterialButton tvGoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPlayer == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_video_sub2_title;
      TextView tvVideoSub2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSub2Title == null) {
        break missingId;
      }

      id = ViewIds.tv_video_sub_title;
      TextView tvVideoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSubTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed, so a wrong root
      // type surfaces here and not during the lookups.
      return new HistoryItemVideoBinding((ConstraintLayout) rootView, ivCoverImage, tvGoPlayer,
          tvTime, tvVideoSub2Title, tvVideoSubTitle, tvVideoTitle);
    }
    // Turns the saved id into its full resource name for the message.
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
