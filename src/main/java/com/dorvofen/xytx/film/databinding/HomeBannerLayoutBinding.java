/*
 * Binds the home_banner_layout, a ConstraintLayout root with one ShapeableImageView, to a typed
 * field. inflate builds the tree and bind looks up the single image by id, reporting its resource
 * name if it is absent.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.ads.AppLayouts;
import app.ads.NullChecks;
import app.ads.ViewIds;

public final class HomeBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView sivBannerImage;

  private HomeBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sivBannerImage) {
    this.rootView = rootView;
    this.sivBannerImage = sivBannerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; the optional addView below
    // attaches it by hand and needs a non-null parent.
    View root = inflater.inflate(AppLayouts.home_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // With only one lookup, reaching the error below always means siv_banner_image was not found
    // under rootView.
    missingId: {
      id = ViewIds.siv_banner_image;
      ShapeableImageView sivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (sivBannerImage == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after the image is found, so a wrong root type surfaces
      // here and not at the lookup.
      return new HomeBannerLayoutBinding((ConstraintLayout) rootView, sivBannerImage);
    }
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
