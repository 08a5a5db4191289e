/*
 * Gives typed access to the views of the AppLayouts.dialog_disclaimer layout: a LinearLayout root,
 * two buttons and a text view. Both inflate overloads end in bind, which looks the children up in
 * a fixed order and either builds the binding or reports the first id it did not find.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.ViewIds;
import app.ads.AppLayouts;
import app.ads.NullChecks;

public final class DialogDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private DialogDisclaimerBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
  }

  /**
   * Lookups run btnCancel, btnConfirm, tv_content; if only tv_content is absent, the message names
   * tv_content. The view passed in must be a LinearLayout, since it is cast to the root type at
   * construction.
   */
  @NonNull
  public static DialogDisclaimerBinding bind(@NonNull View view) {
    // viewId keeps the last id looked up so the failure message names the missing view.
    int viewId;
    missingId: {
      viewId = ViewIds.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(view, viewId);
      if (btnCancel == null) {
        break missingId;
      }

      viewId = ViewIds.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(view, viewId);
      if (btnConfirm == null) {
        break missingId;
      }

      viewId = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(view, viewId);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogDisclaimerBinding((LinearLayout) view, btnCancel, btnConfirm, tvContent);
    }
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    return null;
  }

  @NonNull
  public static DialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attach set to false so it can supply layout params
    // for the root; attaching is then done by hand, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(AppLayouts.dialog_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
