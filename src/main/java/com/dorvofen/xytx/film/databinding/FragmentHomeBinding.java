/*
 * Gives typed access to the views of the fragment_home layout: a RelativeLayout, two ImageViews, a
 * TabLayout, three TextViews and a ViewPager2. inflate creates the tree and optionally adds it to
 * a parent, then calls bind on the layout's root. bind looks up the eight children by id in a
 * fixed order and builds an instance only when all are found, so no public field is ever null. The
 * root must be a ConstraintLayout.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ads.AppLayouts;
import app.ads.NullChecks;
import app.ads.ViewIds;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a RelativeLayout even though its name starts with fl; the layout must use that
   * class at this id for bind's typed lookup to succeed.
   */
  @NonNull
  public final RelativeLayout flGetTime;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivPlayerTime;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTextLook;

  @NonNull
  public final TextView tvWatchTime;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate, both of which have
   * checked every view first.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout flGetTime, @NonNull ImageView ivHistory,
      @NonNull ImageView ivPlayerTime, @NonNull TabLayout tabLayout, @NonNull TextView tvSearch,
      @NonNull TextView tvTextLook, @NonNull TextView tvWatchTime,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flGetTime = flGetTime;
    this.ivHistory = ivHistory;
    this.ivPlayerTime = ivPlayerTime;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
    this.tvTextLook = tvTextLook;
    this.tvWatchTime = tvWatchTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut: the returned root is not attached anywhere and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build suitable layout params. Attaching by
    // hand on the next line keeps root as the layout's own top view, which bind needs.
    View root = inflater.inflate(AppLayouts.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces nested ifs: each failed lookup breaks out with id still set to the
    // missing view, and success returns from inside the block.
    missingId: {
      id = ViewIds.fl_get_time;
      RelativeLayout flGetTime = ViewBindings.findChildViewById(rootView, id);
      if (flGetTime == null) {
        break missingId;
      }

      id = ViewIds.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = ViewIds.iv_player_time;
      ImageView ivPlayerTime = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerTime == null) {
        break missingId;
      }

      // This id and ViewIds.viewPager use camel-case resource names, unlike the snake_case ids of
      // the other views, so renaming them in the layout means updating these references too.
      id = ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = ViewIds.tv_text_look;
      TextView tvTextLook = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLook == null) {
        break missingId;
      }

      id = ViewIds.tv_watch_time;
      TextView tvWatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTime == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout whose root element is another type throws
      // ClassCastException here.
      return new FragmentHomeBinding((ConstraintLayout) rootView, flGetTime, ivHistory,
          ivPlayerTime, tabLayout, tvSearch, tvTextLook, tvWatchTime, viewPager);
    }
    // The message carries the full resource name of the first missing view, for example one ending
    // in "id/tv_watch_time" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally, which would hand null to a @NonNull
    // caller.
    return null;
  }
}
