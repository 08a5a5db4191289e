/*
 * Binds the search_site_source_item layout, whose root view is itself a TextView, so no child
 * lookup is needed. bind rejects a null view through NullChecks.throwNullPointer and otherwise
 * casts the view once for both fields.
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

public final class SearchSiteSourceItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, so setting text here changes the root itself.
   */
  @NonNull
  public final TextView tvSite;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSiteSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private SearchSiteSourceItemBinding(@NonNull TextView rootView, @NonNull TextView tvSite) {
    this.rootView = rootView;
    this.tvSite = tvSite;
  }

  @NonNull
  public static SearchSiteSourceItemBinding bind(@NonNull View view) {
    if (view == null) {
      NullChecks.throwNullPointer("rootView");
      return null;
    }

    // If the root is any other view type, this cast fails with a ClassCastException.
    TextView tvSite = (TextView) view;
    return new SearchSiteSourceItemBinding((TextView) view, tvSite);
  }

  @NonNull
  public static SearchSiteSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.search_site_source_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
