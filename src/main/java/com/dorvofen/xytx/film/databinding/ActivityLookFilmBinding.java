/*
 * Gives typed access to the four required children of the activity_look_film layout: an
 * AppCompatEditText, a ShapeableImageView, a PowerSpinnerView and a MaterialButton, under a
 * ConstraintLayout root. Callers get an instance from one of the inflate overloads, which inflate
 * and then delegate to bind, or from bind directly on a view tree that is already inflated. Either
 * way, an instance exists only after all four lookups succeed, and getRoot returns the same root
 * that was passed to bind.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.skydoves.powerspinner.PowerSpinnerView;

import app.ads.ViewIds;
import app.ads.AppLayouts;
import app.ads.NullChecks;

public final class ActivityLookFilmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etFilmName;

  @NonNull
  public final ShapeableImageView ivAppLogo;

  @NonNull
  public final PowerSpinnerView spinnerView;

  @NonNull
  public final MaterialButton tvSubmitFilmInfo;

  private ActivityLookFilmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etFilmName, @NonNull ShapeableImageView ivAppLogo,
      @NonNull PowerSpinnerView spinnerView, @NonNull MaterialButton tvSubmitFilmInfo) {
    this.rootView = rootView;
    this.etFilmName = etFilmName;
    this.ivAppLogo = ivAppLogo;
    this.spinnerView = spinnerView;
    this.tvSubmitFilmInfo = tvSubmitFilmInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookFilmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false keeps the inflated root's layout parameters sized
    // for that parent. The addView call is the only place the view is attached, and it requires a
    // non-null parent.
    View root = inflater.inflate(AppLayouts.activity_look_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookFilmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order et_film_name, iv_app_logo, spinnerView, tv_submit_film_info. If
    // both et_film_name and tv_submit_film_info are absent, only et_film_name is reported, because
    // the first break ends the search.
    missingId: {
      id = ViewIds.et_film_name;
      AppCompatEditText etFilmName = ViewBindings.findChildViewById(rootView, id);
      if (etFilmName == null) {
        break missingId;
      }

      id = ViewIds.iv_app_logo;
      ShapeableImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = ViewIds.spinnerView;
      PowerSpinnerView spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      id = ViewIds.tv_submit_film_info;
      MaterialButton tvSubmitFilmInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitFilmInfo == null) {
        break missingId;
      }

      return new ActivityLookFilmBinding((ConstraintLayout) rootView, etFilmName, ivAppLogo,
          spinnerView, tvSubmitFilmInfo);
    }
    // getResourceName turns the int ID into a qualified name of the form package:type/entry and
    // throws Resources.NotFoundException if the ID is unknown. The message then goes to
    // NullChecks.throwNullPointer. The method still needs a return on this path, so return null
    // follows and is reached only if that call returns.
    String missingId = rootView.getResources().getResourceName(id);
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
