/*
 * Binds one category list item layout to its cover image, title and subtitle under a
 * ConstraintLayout root. inflate builds the tree from AppLayouts.adapter_category_video_item; when
 * it is given a parent with attachToParent false, the parent supplies layout params without the
 * view being added. bind then verifies the three views in a fixed order and returns a binding
 * holding all of them, or takes the missing-view path at the first absent one.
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

import com.google.android.material.imageview.ShapeableImageView;

import app.ads.AppLayouts;
import app.ads.ViewIds;
import app.ads.NullChecks;

public final class AdapterCategoryVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ShapeableImageView, so the lookup result must be that class for this assignment to succeed.
   */
  @NonNull
  public final ShapeableImageView sivFilmCover;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private AdapterCategoryVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sivFilmCover, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sivFilmCover = sivFilmCover;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCategoryVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCategoryVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToRoot false lets the item take its layout params
    // from the parent without being added to it. Attaching happens only through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(AppLayouts.adapter_category_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCategoryVideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup. If, for example, siv_film_cover is found but tv_sub_title is
      // not, the message names tv_sub_title.
      id = ViewIds.siv_film_cover;
      ShapeableImageView sivFilmCover = ViewBindings.findChildViewById(rootView, id);
      if (sivFilmCover == null) {
        break missingId;
      }

      id = ViewIds.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups have returned a view; the root cast is applied last.
      return new AdapterCategoryVideoItemBinding((ConstraintLayout) rootView, sivFilmCover,
          tvSubTitle, tvTitle);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
