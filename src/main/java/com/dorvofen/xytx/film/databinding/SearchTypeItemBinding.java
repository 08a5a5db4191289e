/*
 * Binds search_type_item, a layout made of a single TextView. Both inflate overloads end in bind,
 * which only checks for a null view before casting it. As a result, getRoot and tvSpinnerItem
 * return the same TextView.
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

public final class SearchTypeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSpinnerItem;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private SearchTypeItemBinding(@NonNull TextView rootView, @NonNull TextView tvSpinnerItem) {
    this.rootView = rootView;
    this.tvSpinnerItem = tvSpinnerItem;
  }

  @NonNull
  public static SearchTypeItemBinding bind(@NonNull View view) {
    // Unlike the bindings that look up children, the only failure checked here is a null argument,
    // and the message names rootView rather than an id.
    if (view == null) {
      NullChecks.throwNullPointer("rootView");
      return null;
    }

    TextView tvSpinnerItem = (TextView) view;
    return new SearchTypeItemBinding((TextView) view, tvSpinnerItem);
  }

  @NonNull
  public static SearchTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.search_type_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
