/*
 * Gives typed access to the AppLayouts.dialog_need_film_tip layout: a FrameLayout banner
 * container, a close ImageView, a MaterialButton, and title and content text views inside a
 * LinearLayout root. inflate produces the root, and bind resolves the five children in a fixed
 * order, failing on the first absent one.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.ads.ViewIds;
import app.ads.AppLayouts;
import app.ads.NullChecks;

/**
 * Instances exist only through bind, since the constructor is private; each field is final and set
 * once.
 */
public final class DialogNeedFilmTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBannerContainer;

  @NonNull
  public final ImageView ivClose;

  /**
   * Looked up as a MaterialButton; a view with this id of another type fails with
   * ClassCastException in bind rather than with the missing-view message.
   */
  @NonNull
  public final MaterialButton tvLookAd;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNeedFilmTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private DialogNeedFilmTipBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBannerContainer, @NonNull ImageView ivClose,
      @NonNull MaterialButton tvLookAd, @NonNull TextView tvTipContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flBannerContainer = flBannerContainer;
    this.ivClose = ivClose;
    this.tvLookAd = tvLookAd;
    this.tvTipContent = tvTipContent;
    this.tvTitle = tvTitle;
  }

  /**
   * For a layout lacking iv_close and tv_title, the lookup of fl_banner_container succeeds,
   * iv_close returns null, and the message names iv_close; tv_title is never checked.
   */
  @NonNull
  public static DialogNeedFilmTipBinding bind(@NonNull View view) {
    // viewId keeps the last id looked up so the failure message names the missing view.
    int viewId;
    missingId: {
      viewId = ViewIds.fl_banner_container;
      FrameLayout flBannerContainer = ViewBindings.findChildViewById(view, viewId);
      if (flBannerContainer == null) {
        break missingId;
      }

      viewId = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(view, viewId);
      if (ivClose == null) {
        break missingId;
      }

      viewId = ViewIds.tv_look_ad;
      MaterialButton tvLookAd = ViewBindings.findChildViewById(view, viewId);
      if (tvLookAd == null) {
        break missingId;
      }

      viewId = ViewIds.tv_tip_content;
      TextView tvTipContent = ViewBindings.findChildViewById(view, viewId);
      if (tvTipContent == null) {
        break missingId;
      }

      viewId = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(view, viewId);
      if (tvTitle == null) {
        break missingId;
      }

      // All five lookups succeeded, so every field is non-null, as its annotation states.
      return new DialogNeedFilmTipBinding((LinearLayout) view, flBannerContainer, ivClose, tvLookAd,
          tvTipContent, tvTitle);
    }
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    return null;
  }

  @NonNull
  public static DialogNeedFilmTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here; attaching happens afterwards,
    // and only when attachToParent is true.
    View root = inflater.inflate(AppLayouts.dialog_need_film_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
