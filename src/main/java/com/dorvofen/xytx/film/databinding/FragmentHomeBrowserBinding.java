/*
 * Wraps the fragment_home_browser layout in typed references: a custom banner pager, an ImageView,
 * a RecyclerView and two TextViews. inflate creates the tree, optionally adds it to a parent, then
 * runs bind on the layout's root. bind finds the five children by id, stopping at the first absent
 * one, and only builds an instance when all are present. The root must be a ConstraintLayout.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.widget.banner.BannerViewPager;

import app.ads.AppLayouts;
import app.ads.NullChecks;
import app.ads.ViewIds;

public final class FragmentHomeBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed to the app's own BannerViewPager, so the layout must declare that class at this id or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ImageView ivOpenVip;

  @NonNull
  public final RecyclerView rvHotWord;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  private FragmentHomeBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull ImageView ivOpenVip,
      @NonNull RecyclerView rvHotWord, @NonNull TextView tvSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.ivOpenVip = ivOpenVip;
    this.rvHotWord = rvHotWord;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done separately so that bind always
    // receives the layout's root and not the parent.
    View root = inflater.inflate(AppLayouts.fragment_home_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBrowserBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the lookup that failed, so the error names that view; the
    // views are checked in declaration order.
    missingId: {
      id = ViewIds.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = ViewIds.iv_open_vip;
      ImageView ivOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenVip == null) {
        break missingId;
      }

      id = ViewIds.rv_hot_word;
      RecyclerView rvHotWord = ViewBindings.findChildViewById(rootView, id);
      if (rvHotWord == null) {
        break missingId;
      }

      id = ViewIds.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root's layout element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentHomeBrowserBinding((ConstraintLayout) rootView, bannerView, ivOpenVip,
          rvHotWord, tvSearch, tvTitle);
    }
    // Builds the message from the full resource name, such as one ending in "id/rv_hot_word" when
    // the hot word list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally, leaving the @NonNull contract unmet.
    return null;
  }
}
