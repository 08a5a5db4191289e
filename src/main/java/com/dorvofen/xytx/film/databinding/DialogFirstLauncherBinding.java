/*
 * Binds the AppLayouts.dialog_first_launcher layout to typed fields: a MaterialButton, two text
 * views, an inner LinearLayout and another text view under a LinearLayout root. The inflate
 * overloads inflate the layout and hand its root to bind, which checks five child ids in order and
 * builds the binding only when all are found.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogFirstLauncherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEnter;

  /**
   * Declared as a TextView although named like a button, so code using it gets only TextView
   * methods.
   */
  @NonNull
  public final TextView btnExit;

  @NonNull
  public final LinearLayout layoutToDo;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPrivacyTips;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private DialogFirstLauncherBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEnter, @NonNull TextView btnExit, @NonNull LinearLayout layoutToDo,
      @NonNull TextView tvNote, @NonNull TextView tvPrivacyTips) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.btnExit = btnExit;
    this.layoutToDo = layoutToDo;
    this.tvNote = tvNote;
    this.tvPrivacyTips = tvPrivacyTips;
  }

  /**
   * Checks run btn_enter, btn_exit, layout_to_do, tv_note, tv_privacy_tips; if btn_exit and
   * tv_note were both absent, the block stops at btn_exit and only that name appears in the
   * message.
   */
  @NonNull
  public static DialogFirstLauncherBinding bind(@NonNull View view) {
    // viewId keeps the last id looked up so the failure message names the missing view.
    int viewId;
    missingId: {
      viewId = ViewIds.btn_enter;
      MaterialButton btnEnter = ViewBindings.findChildViewById(view, viewId);
      if (btnEnter == null) {
        break missingId;
      }

      viewId = ViewIds.btn_exit;
      TextView btnExit = ViewBindings.findChildViewById(view, viewId);
      if (btnExit == null) {
        break missingId;
      }

      viewId = ViewIds.layout_to_do;
      LinearLayout layoutToDo = ViewBindings.findChildViewById(view, viewId);
      if (layoutToDo == null) {
        break missingId;
      }

      viewId = ViewIds.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(view, viewId);
      if (tvNote == null) {
        break missingId;
      }

      viewId = ViewIds.tv_privacy_tips;
      TextView tvPrivacyTips = ViewBindings.findChildViewById(view, viewId);
      if (tvPrivacyTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type fails here, after
      // every child lookup has succeeded.
      return new DialogFirstLauncherBinding((LinearLayout) view, btnEnter, btnExit, layoutToDo,
          tvNote, tvPrivacyTips);
    }
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    return null;
  }

  @NonNull
  public static DialogFirstLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; with a parent, the inflater uses it
    // only for layout params.
    View root = inflater.inflate(AppLayouts.dialog_first_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
