/*
 * Binds the dialog_complaint layout to typed fields. Its LinearLayout root holds cancel and
 * confirm buttons, an AppCompatEditText for the complaint text and a FrameLayout. inflate builds
 * the tree and hands the root to bind, which checks the four child IDs in order and constructs the
 * binding only when every one resolves.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.ViewIds;
import app.ads.AppLayouts;
import app.ads.NullChecks;

public final class DialogComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 取消
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatEditText etSuggestionContent;

  @NonNull
  public final FrameLayout flQuestionDesc;

  private DialogComplaintBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull AppCompatEditText etSuggestionContent,
      @NonNull FrameLayout flQuestionDesc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etSuggestionContent = etSuggestionContent;
    this.flQuestionDesc = flQuestionDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent, if any, only shapes the layout params. Attaching happens
    // after inflation, so bind runs on a root that has not yet been added.
    View root = inflater.inflate(AppLayouts.dialog_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComplaintBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The IDs btnCancel and btnConfirm are camelCase while the others are snake_case. Each must
    // match the layout exactly, or that step breaks out and reports the ID.
    missingId: {
      id = ViewIds.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.et_suggestion_content;
      AppCompatEditText etSuggestionContent = ViewBindings.findChildViewById(rootView, id);
      if (etSuggestionContent == null) {
        break missingId;
      }

      id = ViewIds.fl_question_desc;
      FrameLayout flQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (flQuestionDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout or a subclass, else the cast throws ClassCastException.
      return new DialogComplaintBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          etSuggestionContent, flQuestionDesc);
    }
    // If btnCancel is missing, id still equals ViewIds.btnCancel, so the message names that view
    // even if others are also missing.
    NullChecks.throwNullPointer("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
