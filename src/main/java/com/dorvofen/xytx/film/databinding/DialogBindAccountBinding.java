/*
 * Binds the dialog_bind_account layout to typed fields. Its LinearLayoutCompat root holds a phone
 * field, two password fields with toggle buttons, three LinearLayout containers, a title and a
 * MaterialButton. inflate turns the layout into views and funnels the root into bind, which
 * resolves ten child IDs one after another and only then calls the private constructor. Because
 * construction never happens with a missing view, no field of a built binding is null.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.ads.ViewIds;
import app.ads.AppLayouts;
import app.ads.NullChecks;

public final class DialogBindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText editInputPsw;

  @NonNull
  public final EditText editSecondInputPsw;

  @NonNull
  public final EditText edittextPhone;

  @NonNull
  public final ImageButton ivToggleConfirmPassword;

  @NonNull
  public final ImageButton ivTogglePassword;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llAccountPsw;

  @NonNull
  public final LinearLayout llSecondAccountPsw;

  @NonNull
  public final MaterialButton tvLookAd;

  @NonNull
  public final TextView tvTitle;

  private DialogBindAccountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText editInputPsw, @NonNull EditText editSecondInputPsw,
      @NonNull EditText edittextPhone, @NonNull ImageButton ivToggleConfirmPassword,
      @NonNull ImageButton ivTogglePassword, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llAccountPsw, @NonNull LinearLayout llSecondAccountPsw,
      @NonNull MaterialButton tvLookAd, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editInputPsw = editInputPsw;
    this.editSecondInputPsw = editSecondInputPsw;
    this.edittextPhone = edittextPhone;
    this.ivToggleConfirmPassword = ivToggleConfirmPassword;
    this.ivTogglePassword = ivTogglePassword;
    this.llAccount = llAccount;
    this.llAccountPsw = llAccountPsw;
    this.llSecondAccountPsw = llSecondAccountPsw;
    this.tvLookAd = tvLookAd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the simple form with no parent, so the root's layout_ attributes from the XML are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent fails at addView. With a parent given, the
    // inflater still uses it to build the root's layout params.
    View root = inflater.inflate(AppLayouts.dialog_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The ten lookups run in declaration order, from edit_input_psw to tv_title. A layout lacking
    // both ll_account and tv_look_ad reports ll_account, since the block exits at the first null.
    missingId: {
      id = ViewIds.edit_input_psw;
      EditText editInputPsw = ViewBindings.findChildViewById(rootView, id);
      if (editInputPsw == null) {
        break missingId;
      }

      id = ViewIds.edit_second_input_psw;
      EditText editSecondInputPsw = ViewBindings.findChildViewById(rootView, id);
      if (editSecondInputPsw == null) {
        break missingId;
      }

      id = ViewIds.edittext_phone;
      EditText edittextPhone = ViewBindings.findChildViewById(rootView, id);
      if (edittextPhone == null) {
        break missingId;
      }

      id = ViewIds.iv_toggle_confirm_password;
      ImageButton ivToggleConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleConfirmPassword == null) {
        break missingId;
      }

      id = ViewIds.iv_toggle_password;
      ImageButton ivTogglePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivTogglePassword == null) {
        break missingId;
      }

      id = ViewIds.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = ViewIds.ll_account_psw;
      LinearLayout llAccountPsw = ViewBindings.findChildViewById(rootView, id);
      if (llAccountPsw == null) {
        break missingId;
      }

      id = ViewIds.ll_second_account_psw;
      LinearLayout llSecondAccountPsw = ViewBindings.findChildViewById(rootView, id);
      if (llSecondAccountPsw == null) {
        break missingId;
      }

      id = ViewIds.tv_look_ad;
      MaterialButton tvLookAd = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAd == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayoutCompat; bind on a plain LinearLayout root
      // throws ClassCastException.
      return new DialogBindAccountBinding((LinearLayoutCompat) rootView, editInputPsw,
          editSecondInputPsw, edittextPhone, ivToggleConfirmPassword, ivTogglePassword, llAccount,
          llAccountPsw, llSecondAccountPsw, tvLookAd, tvTitle);
    }
    // This line is reached only by a break, so id names the failing view. getResourceName turns
    // that ID into a package:id/name string for the message.
    NullChecks.throwNullPointer("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
