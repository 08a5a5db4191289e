/*
 * Binds the dialog_video_introduce layout to typed view references. inflate builds the view tree
 * and, if asked, adds it to a parent, then hands the layout's own root to bind. bind looks up one
 * ImageView and eight TextViews by id under that root and passes them, with the root, to the
 * private constructor. An instance exists only when every lookup succeeded, so all nine public
 * fields are set, and the root must be a NestedScrollView. Callers fill the dialog through the
 * fields and show it through getRoot.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.AppLayouts;
import app.ads.NullChecks;
import app.ads.ViewIds;

public final class DialogVideoIntroduceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvActor;

  @NonNull
  public final TextView tvActorContent;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoName;

  /**
   * Private so that instances come only from bind, which has already found every view; the
   * constructor itself stores the references without checking them.
   */
  private DialogVideoIntroduceBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvActor, @NonNull TextView tvActorContent,
      @NonNull TextView tvArea, @NonNull TextView tvCategory, @NonNull TextView tvContent,
      @NonNull TextView tvDialogContent, @NonNull TextView tvTime, @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvActor = tvActor;
    this.tvActorContent = tvActorContent;
    this.tvArea = tvArea;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvDialogContent = tvDialogContent;
    this.tvTime = tvTime;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no parent-specific layout params and the returned
    // root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attach set to false still lets the inflater build layout params
    // for that parent's type. Attaching separately on the next line keeps root pointing at the
    // layout's own top view; had the inflater attached it, inflate would return the parent, and
    // bind would look up the wrong view.
    View root = inflater.inflate(AppLayouts.dialog_video_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoIntroduceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id of the
    // lookup that failed, which the error message then names.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first missing view ends the block, so later views are
      // not searched and only one missing id is reported even when several are absent.
      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tv_actor;
      TextView tvActor = ViewBindings.findChildViewById(rootView, id);
      if (tvActor == null) {
        break missingId;
      }

      id = ViewIds.tv_actor_content;
      TextView tvActorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActorContent == null) {
        break missingId;
      }

      id = ViewIds.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = ViewIds.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView; any other root type
      // throws ClassCastException here rather than a missing-view error.
      return new DialogVideoIntroduceBinding((NestedScrollView) rootView, ivClose, tvActor,
          tvActorContent, tvArea, tvCategory, tvContent, tvDialogContent, tvTime, tvVideoName);
    }
    // Turns the numeric id into its full resource name, so a missing close icon yields a message
    // ending in "<package>:id/iv_close". An id with no resource entry makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally, in which case callers of this @NonNull
    // method would get null.
    return null;
  }
}
