/*
 * Holds the views of the activity_me_collection layout: a MaterialHeader, a SmartRefreshLayout and
 * a RecyclerView under a LinearLayout root. inflate creates the tree and bind resolves the three
 * IDs one after another, building the binding only when all are found. If a lookup fails, the
 * remaining IDs are not checked, and the failing ID's resource name goes into the error message.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ads.ViewIds;
import app.ads.AppLayouts;
import app.ads.NullChecks;

public final class ActivityMeCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvVideo;

  private ActivityMeCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvVideo) {
    this.rootView = rootView;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvVideo = rvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through inflate is turned off so that attachToParent alone decides, via addView,
    // whether the root joins parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(AppLayouts.activity_me_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup, so a bare
      // View passed to bind is reported as missing refresh_header. Its result is cast unchecked to
      // the declared type, so a view with this ID but another class throws ClassCastException here
      // instead of being reported as missing.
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

      id = ViewIds.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      return new ActivityMeCollectionBinding((LinearLayout) rootView, refreshHeader, refreshLayout,
          rvVideo);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null. For example, if
    // only rv_video is absent, the first two lookups succeed and the name of rv_video is reported.
    String missingId = rootView.getResources().getResourceName(id);
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
