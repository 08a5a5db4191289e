/*
 * Maps the fragment_home_category layout onto typed references: a pull-to-refresh layout with its
 * header, four RecyclerViews, a NestedScrollView and a TabLayout. inflate builds the view tree,
 * optionally adds it to a parent, and hands the root to bind. bind looks up all eight children by
 * id, in order, and creates an instance only if every one is found, so no public field is null.
 * Unlike the scroll view child, the root itself must be a LinearLayout.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ads.AppLayouts;
import app.ads.NullChecks;
import app.ads.ViewIds;

public final class FragmentHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * MaterialHeader comes from the smart refresh library; bind requires the layout to declare that
   * class at this id.
   */
  @NonNull
  public final MaterialHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvArea;

  /**
   * Four RecyclerViews are held separately; each is matched by its own id, so swapping two ids in
   * the layout would bind the wrong lists without any error.
   */
  @NonNull
  public final RecyclerView rvContentVideo;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final RecyclerView rvYear;

  /**
   * This NestedScrollView is a child found by id, not the root; getRoot returns the LinearLayout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabCategory;

  private FragmentHomeCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvArea, @NonNull RecyclerView rvContentVideo,
      @NonNull RecyclerView rvType, @NonNull RecyclerView rvYear,
      @NonNull NestedScrollView scrollView, @NonNull TabLayout tabCategory) {
    this.rootView = rootView;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvArea = rvArea;
    this.rvContentVideo = rvContentVideo;
    this.rvType = rvType;
    this.rvYear = rvYear;
    this.scrollView = scrollView;
    this.tabCategory = tabCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut: the root is returned detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done on the next line so that
    // bind gets the layout's root instead of the parent the inflater would otherwise return.
    View root = inflater.inflate(AppLayouts.fragment_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves it on the first missing view; views
    // after that one are never searched.
    missingId: {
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

      id = ViewIds.rv_area;
      RecyclerView rvArea = ViewBindings.findChildViewById(rootView, id);
      if (rvArea == null) {
        break missingId;
      }

      id = ViewIds.rv_content_video;
      RecyclerView rvContentVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvContentVideo == null) {
        break missingId;
      }

      id = ViewIds.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = ViewIds.rv_year;
      RecyclerView rvYear = ViewBindings.findChildViewById(rootView, id);
      if (rvYear == null) {
        break missingId;
      }

      // ViewIds.scrollView and ViewIds.refreshLayout use camel-case resource names, unlike the
      // snake_case ids around them, so the layout must keep these exact names.
      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tab_category;
      TabLayout tabCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabCategory == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with any other root element throws
      // ClassCastException here.
      return new FragmentHomeCategoryBinding((LinearLayout) rootView, refreshHeader, refreshLayout,
          rvArea, rvContentVideo, rvType, rvYear, scrollView, tabCategory);
    }
    // Resolves the missing id to its full resource name, for example one ending in
    // "id/tab_category" when only the tab strip is absent, and builds the message from it.
    String missingId = rootView.getResources().getResourceName(id);
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally, in which case this @NonNull method
    // returns null.
    return null;
  }
}
