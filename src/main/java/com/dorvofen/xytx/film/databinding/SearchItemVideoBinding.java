/*
 * Binds the search_item_video layout: a ConstraintLayout root whose cover image, go-player button
 * and three text views are looked up once and exposed as final fields. The one-argument inflate
 * delegates with no parent. The three-argument inflate inflates the layout, attaches it only when
 * asked, then hands the root to bind. bind checks the five children in a fixed order and stops at
 * the first one that is absent, passing its resource name to NullChecks.throwNullPointer.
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

public final class SearchItemVideoBinding implements ViewBinding {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private SearchItemVideoBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static SearchItemVideoBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The lookup order only affects error reporting. If both the cover image and the title were
      // missing, the message would name iv_cover_image, because that lookup fails first.
      id = ViewIds.iv_cover_image;
      ShapeableImageView ivCoverImage = ViewBindings.findChildViewById(view, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = ViewIds.tv_go_player;
      MaterialButton tvGoPlayer = ViewBindings.findChildViewById(view, id);
      if (tvGoPlayer == null) {
        break missingId;
      }

      id = ViewIds.tv_video_sub2_title;
      TextView tvVideoSub2Title = ViewBindings.findChildViewById(view, id);
      if (tvVideoSub2Title == null) {
        break missingId;
      }

      id = ViewIds.tv_video_sub_title;
      TextView tvVideoSubTitle = ViewBindings.findChildViewById(view, id);
      if (tvVideoSubTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(view, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      return new SearchItemVideoBinding((ConstraintLayout) view, ivCoverImage, tvGoPlayer,
          tvVideoSub2Title, tvVideoSubTitle, tvVideoTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = view.getResources().getResourceName(id);
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static SearchItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets LayoutInflater take parent's layout params
    // without attaching the view. Passing true would make it return parent rather than the new
    // root, and bind would then look in the wrong view. Attachment is done by addView below
    // instead.
    View root = inflater.inflate(AppLayouts.search_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
