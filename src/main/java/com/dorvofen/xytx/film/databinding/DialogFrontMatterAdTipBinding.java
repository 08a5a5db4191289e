/*
 * Exposes the AppLayouts.dialog_front_matter_ad_tip layout as typed fields: a banner FrameLayout,
 * a close image, a MaterialButton and two text views under a LinearLayout root. Both inflate
 * overloads end in bind; the fields and lookup order match DialogNeedFilmTipBinding, and only the
 * layout differs.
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

public final class DialogFrontMatterAdTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBannerContainer;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as MaterialButton despite its tv prefix, so the view with id tv_look_ad must be a
   * MaterialButton; otherwise the assignment in bind throws ClassCastException instead of reaching
   * the missing-id path.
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
  public static DialogFrontMatterAdTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private DialogFrontMatterAdTipBinding(@NonNull LinearLayout rootView,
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
   * Five ids are checked, from fl_banner_container to tv_title; the first absent one ends the
   * block and its name goes into the message, so later ids are never looked up.
   */
  @NonNull
  public static DialogFrontMatterAdTipBinding bind(@NonNull View view) {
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

      return new DialogFrontMatterAdTipBinding((LinearLayout) view, flBannerContainer, ivClose,
          tvLookAd, tvTipContent, tvTitle);
    }
    // viewId is always assigned here, because the first statement in the block sets it before any
    // break can occur.
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    return null;
  }

  @NonNull
  public static DialogFrontMatterAdTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached; addView then attaches it,
    // which needs a non-null parent.
    View root = inflater.inflate(AppLayouts.dialog_front_matter_ad_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
