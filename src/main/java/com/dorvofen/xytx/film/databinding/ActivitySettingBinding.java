/*
 * Binds the settings screen layout to fourteen typed child views plus its ConstraintLayout root.
 * inflate builds the tree from AppLayouts.activity_setting, optionally adds it to a parent, and
 * hands the root to bind. bind checks each id in a fixed order and stops at the first one missing,
 * reporting that id by resource name. A returned binding therefore always holds every view, and
 * its fields never change afterwards.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.AppLayouts;
import app.ads.ViewIds;
import app.ads.NullChecks;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two RelativeLayout rows must exist under the root with exactly this widget type for the
   * lookup result to be assigned here.
   */
  @NonNull
  public final RelativeLayout rlCleanCache;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final TextView tvAboutMe;

  @NonNull
  public final TextView tvCacheText;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * The five fields from here on are typed only as View, so callers get nothing more than the base
   * View methods on them.
   */
  @NonNull
  public final View viewFuncBg;

  @NonNull
  public final View viewLineFeedback;

  @NonNull
  public final View viewLinePrivacy;

  @NonNull
  public final View viewLineUpdate;

  @NonNull
  public final View viewUserAgreement;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlCleanCache, @NonNull RelativeLayout rlUpdate,
      @NonNull TextView tvAboutMe, @NonNull TextView tvCacheText, @NonNull TextView tvCheckUpdate,
      @NonNull TextView tvClearCache, @NonNull TextView tvCurrentVersion,
      @NonNull TextView tvPrivacy, @NonNull TextView tvUserAgreement, @NonNull View viewFuncBg,
      @NonNull View viewLineFeedback, @NonNull View viewLinePrivacy, @NonNull View viewLineUpdate,
      @NonNull View viewUserAgreement) {
    this.rootView = rootView;
    this.rlCleanCache = rlCleanCache;
    this.rlUpdate = rlUpdate;
    this.tvAboutMe = tvAboutMe;
    this.tvCacheText = tvCacheText;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvClearCache = tvClearCache;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvPrivacy = tvPrivacy;
    this.tvUserAgreement = tvUserAgreement;
    this.viewFuncBg = viewFuncBg;
    this.viewLineFeedback = viewLineFeedback;
    this.viewLinePrivacy = viewLinePrivacy;
    this.viewLineUpdate = viewLineUpdate;
    this.viewUserAgreement = viewUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the manual addView below does the attaching, so the
    // inflated root itself, not the parent, reaches bind. When attachToParent is true, parent has
    // to be non-null.
    View root = inflater.inflate(AppLayouts.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Because id keeps
    // the value of the lookup that failed, a missing tv_privacy with all earlier views present
    // yields a message naming tv_privacy.
    missingId: {
      id = ViewIds.rl_clean_cache;
      RelativeLayout rlCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (rlCleanCache == null) {
        break missingId;
      }

      id = ViewIds.rl_update;
      RelativeLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = ViewIds.tv_about_me;
      TextView tvAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMe == null) {
        break missingId;
      }

      id = ViewIds.tv_cache_text;
      TextView tvCacheText = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheText == null) {
        break missingId;
      }

      id = ViewIds.tv_check_update;
      TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = ViewIds.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = ViewIds.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = ViewIds.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = ViewIds.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = ViewIds.view_func_bg;
      View viewFuncBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFuncBg == null) {
        break missingId;
      }

      id = ViewIds.view_line_feedback;
      View viewLineFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFeedback == null) {
        break missingId;
      }

      id = ViewIds.view_line_privacy;
      View viewLinePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePrivacy == null) {
        break missingId;
      }

      id = ViewIds.view_line_update;
      View viewLineUpdate = ViewBindings.findChildViewById(rootView, id);
      if (viewLineUpdate == null) {
        break missingId;
      }

      id = ViewIds.view_user_agreement;
      View viewUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (viewUserAgreement == null) {
        break missingId;
      }

      // The root cast happens only after all fourteen lookups have succeeded, so a root of the
      // wrong type surfaces here, not earlier.
      return new ActivitySettingBinding((ConstraintLayout) rootView, rlCleanCache, rlUpdate,
          tvAboutMe, tvCacheText, tvCheckUpdate, tvClearCache, tvCurrentVersion, tvPrivacy,
          tvUserAgreement, viewFuncBg, viewLineFeedback, viewLinePrivacy, viewLineUpdate,
          viewUserAgreement);
    }
    // getResourceName maps the int id back to its resource name so the message can identify which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
