/*
 * Wraps the views of the vip_data_on_image_item layout so callers reach them through typed fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and hand it to bind,
 * which looks up each required child by id in a fixed order. The binding is built only when all
 * nine children are found, and holds the root ConstraintLayout plus one ConstraintLayout and eight
 * TextViews as final references.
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

import app.ads.AppLayouts;
import app.ads.NullChecks;
import app.ads.ViewIds;

public final class VipDataOnImageItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLink;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDetailsDesc;

  @NonNull
  public final TextView tvInvitation;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSourceType;

  @NonNull
  public final TextView tvSourceTypeText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create a binding, and it passes only views it has already
   * found non-null.
   */
  private VipDataOnImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLink, @NonNull TextView tvCopy, @NonNull TextView tvDetailsDesc,
      @NonNull TextView tvInvitation, @NonNull TextView tvLink, @NonNull TextView tvName,
      @NonNull TextView tvSourceType, @NonNull TextView tvSourceTypeText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLink = clLink;
    this.tvCopy = tvCopy;
    this.tvDetailsDesc = tvDetailsDesc;
    this.tvInvitation = tvInvitation;
    this.tvLink = tvLink;
    this.tvName = tvName;
    this.tvSourceType = tvSourceType;
    this.tvSourceTypeText = tvSourceTypeText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDataOnImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDataOnImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce matching layout params; attaching
    // happens separately below, and attachToParent true needs a non-null parent because addView is
    // called on it.
    View root = inflater.inflate(AppLayouts.vip_data_on_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDataOnImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Every lookup assigns id before searching, so a break leaves id naming exactly the view that
    // failed; for example, if tv_link is absent, the first four lookups succeed and id ends as
    // ViewIds.tv_link.
    missingId: {
      id = ViewIds.cl_link;
      // The lookup's result type is set by the declared variable, so a view with this id that is
      // not a ConstraintLayout fails with a ClassCastException at this assignment.
      ConstraintLayout clLink = ViewBindings.findChildViewById(rootView, id);
      if (clLink == null) {
        break missingId;
      }

      id = ViewIds.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = ViewIds.tv_details_desc;
      TextView tvDetailsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_invitation;
      TextView tvInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitation == null) {
        break missingId;
      }

      id = ViewIds.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_source_type;
      TextView tvSourceType = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceType == null) {
        break missingId;
      }

      id = ViewIds.tv_source_type_text;
      TextView tvSourceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceTypeText == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type fails this cast even when
      // every child was found.
      return new VipDataOnImageItemBinding((ConstraintLayout) rootView, clLink, tvCopy,
          tvDetailsDesc, tvInvitation, tvLink, tvName, tvSourceType, tvSourceTypeText, tvTitle);
    }
    // Turns the numeric id into its resource name so the failure message says which layout child
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
