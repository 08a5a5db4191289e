/*
 * Binds the collection_item_video layout, a ConstraintLayout holding a cover image, a
 * MaterialButton and three text views, to typed final fields. inflate creates the tree from the
 * layout and forwards its root to bind. bind looks up each child by ID in a fixed order and builds
 * the binding only when all five are found. The same bind path serves recycled item views, so
 * every caller gets either a fully populated binding or the missing-view report.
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

import app.ads.ViewIds;
import app.ads.AppLayouts;
import app.ads.NullChecks;

public final class CollectionItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCoverImage;

  @NonNull
  public final MaterialButton tvGoPlayer;

  @NonNull
  public final TextView tvVideoSub2Title;

  @NonNull
  public final TextView tvVideoSubTitle;

  @NonNull
  public final TextView tvVideoTitle;

  private CollectionItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCoverImage, @NonNull MaterialButton tvGoPlayer,
      @NonNull TextView tvVideoSub2Title, @NonNull TextView tvVideoSubTitle,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivCoverImage = ivCoverImage;
    this.tvGoPlayer = tvGoPlayer;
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
  public static CollectionItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params, and attaching happens below, so bind always
    // sees the unattached root. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(AppLayouts.collection_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionItemVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run in the order iv_cover_image, tv_go_player, tv_video_sub2_title,
    // tv_video_sub_title, tv_video_title. If both subtitle views were missing, only
    // tv_video_sub2_title would be reported, because it is checked first.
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

      // The cast requires the layout root to be a ConstraintLayout, matching getRoot's return
      // type.
      return new CollectionItemVideoBinding((ConstraintLayout) rootView, ivCoverImage, tvGoPlayer,
          tvVideoSub2Title, tvVideoSubTitle, tvVideoTitle);
    }
    // Only one ID is ever reported: the one set by whichever failing lookup broke out of the
    // block.
    NullChecks.throwNullPointer("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
