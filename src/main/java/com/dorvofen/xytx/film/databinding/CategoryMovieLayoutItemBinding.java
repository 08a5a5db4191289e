/*
 * Binds the category_movie_layout_item layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up the cover image and the title views under
 * that root and wraps them, together with the root, in one immutable object. Callers either
 * inflate fresh or call bind on a root that is already inflated, such as a recycled item view.
 * Both paths go through bind, so a layout missing either child fails the same way.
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

import app.ads.ViewIds;
import app.ads.AppLayouts;
import app.ads.NullChecks;

public final class CategoryMovieLayoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView sivFilmCover;

  @NonNull
  public final TextView tvTitle;

  private CategoryMovieLayoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sivFilmCover, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sivFilmCover = sivFilmCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryMovieLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root's layout_ attributes from the XML are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryMovieLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added by hand. This lets the parent supply the
    // root's layout params while bind still runs on a root that is not yet inside the parent.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(AppLayouts.category_movie_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryMovieLayoutItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = ViewIds.siv_film_cover;
      ShapeableImageView sivFilmCover = ViewBindings.findChildViewById(rootView, id);
      if (sivFilmCover == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout root; any other view type
      // throws ClassCastException here.
      return new CategoryMovieLayoutItemBinding((ConstraintLayout) rootView, sivFilmCover,
          tvTitle);
    }
    // id still holds the ID whose lookup failed, so the message names it. For example, it ends in
    // id/tv_title when only the title view is missing.
    NullChecks.throwNullPointer("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
