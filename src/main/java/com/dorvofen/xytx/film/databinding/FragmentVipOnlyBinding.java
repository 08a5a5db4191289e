/*
 * Binds the fragment_vip_only layout to typed fields. The layout has a FrameLayout root that holds
 * a search EditText and TextView, a cover image, a status-bar view and a refreshable RecyclerView.
 * inflate builds the tree from AppLayouts.fragment_vip_only and passes it to bind, which finds all
 * seven children by id before it constructs the binding. The SmartRefreshLayout here is a child
 * found by id, so the root and refreshLayout are different views.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ads.AppLayouts;
import app.ads.NullChecks;
import app.ads.ViewIds;

public final class FragmentVipOnlyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final MaterialHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvVipContent;

  @NonNull
  public final TextView tvSearch;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewStatusBar;

  private FragmentVipOnlyBinding(@NonNull FrameLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivCover, @NonNull MaterialHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvVipContent,
      @NonNull TextView tvSearch, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivCover = ivCover;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvVipContent = rvVipContent;
    this.tvSearch = tvSearch;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout root is returned even when parent is given; parent then
    // only provides layout params.
    View root = inflater.inflate(AppLayouts.fragment_vip_only, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipOnlyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // The seven lookups run in the order written. If et_search and ivCover are found but
    // refresh_header is not, id is left at ViewIds.refresh_header and the remaining four lookups
    // are skipped.
    missingId: {
      id = ViewIds.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = ViewIds.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.refresh_header;
      MaterialHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.rv_vip_content;
      RecyclerView rvVipContent = ViewBindings.findChildViewById(rootView, id);
      if (rvVipContent == null) {
        break missingId;
      }

      id = ViewIds.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = ViewIds.view_status_Bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all children are found, so a root of
      // another type fails only once every lookup has succeeded.
      return new FragmentVipOnlyBinding((FrameLayout) rootView, etSearch, ivCover, refreshHeader,
          refreshLayout, rvVipContent, tvSearch, viewStatusBar);
    }
    // Converts the saved id into its resource name so the message names the first view that was
    // not found.
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
