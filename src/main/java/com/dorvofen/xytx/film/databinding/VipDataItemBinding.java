/*
 * Binds the vip_data_item layout: a ConstraintLayout root with a cover ShapeableImageView and six
 * TextViews, all exposed as final fields for a caller to fill. inflate creates the view tree,
 * attaches it to parent only when asked, and passes the root to bind. bind resolves the seven
 * children in declaration order inside a labeled block. The first failed lookup exits the block
 * with id still set to that child's id, and the code below turns it into a resource name for
 * NullChecks.throwNullPointer.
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
import app.ads.NullChecks;
import app.ads.ViewIds;

public final class VipDataItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCoverImage;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvInvitation;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvSourceType;

  @NonNull
  public final TextView tvTitle;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private VipDataItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCoverImage, @NonNull TextView tvCopy,
      @NonNull TextView tvDescription, @NonNull TextView tvInvitation, @NonNull TextView tvLink,
      @NonNull TextView tvSourceType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCoverImage = ivCoverImage;
    this.tvCopy = tvCopy;
    this.tvDescription = tvDescription;
    this.tvInvitation = tvInvitation;
    this.tvLink = tvLink;
    this.tvSourceType = tvSourceType;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static VipDataItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // Each step overwrites id before its lookup, and that reassignment is what makes the error
      // message point at the right view. For example, a missing tv_link leaves id equal to
      // ViewIds.tv_link when the block exits.
      id = ViewIds.iv_cover_image;
      ShapeableImageView ivCoverImage = ViewBindings.findChildViewById(view, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = ViewIds.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(view, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = ViewIds.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(view, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ViewIds.tv_invitation;
      TextView tvInvitation = ViewBindings.findChildViewById(view, id);
      if (tvInvitation == null) {
        break missingId;
      }

      id = ViewIds.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(view, id);
      if (tvLink == null) {
        break missingId;
      }

      id = ViewIds.tv_source_type;
      TextView tvSourceType = ViewBindings.findChildViewById(view, id);
      if (tvSourceType == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven references are non-null at this point, which matches the @NonNull fields.
      return new VipDataItemBinding((ConstraintLayout) view, ivCoverImage, tvCopy, tvDescription,
          tvInvitation, tvLink, tvSourceType, tvTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static VipDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes LayoutInflater return the inflated root rather than parent, which
    // bind needs. Attaching happens through addView instead, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(AppLayouts.vip_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
