/*
 * Binds the category_select_type_item layout, whose root is itself a TextView, so there is no
 * child lookup. bind casts the root and exposes it both as the root and as tvTypeText. inflate
 * builds the view from the layout and passes it through bind.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ads.AppLayouts;
import app.ads.NullChecks;

public final class CategorySelectTypeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, so text set here shows on the root view.
   */
  @NonNull
  public final TextView tvTypeText;

  private CategorySelectTypeItemBinding(@NonNull TextView rootView, @NonNull TextView tvTypeText) {
    this.rootView = rootView;
    this.tvTypeText = tvTypeText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySelectTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySelectTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.category_select_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySelectTypeItemBinding bind(@NonNull View rootView) {
    // A null root is reported before the cast. A root that is not a TextView throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      NullChecks.throwNullPointer("rootView");
      return null;
    }
    TextView tvTypeText = (TextView) rootView;

    return new CategorySelectTypeItemBinding((TextView) rootView, tvTypeText);
  }
}
