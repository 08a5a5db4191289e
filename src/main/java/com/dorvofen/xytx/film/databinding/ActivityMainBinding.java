/*
 * Wraps the activity_main layout, whose root is a LinearLayout, exposing a BottomView, a
 * FrameLayout and the root itself as typed fields. inflate produces the tree and bind checks that
 * the two children with IDs exist before constructing. The field main is not looked up: bind fills
 * it from the root, so it always refers to the same object as getRoot.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.widget.bottombar.BottomView;

import app.ads.ViewIds;
import app.ads.AppLayouts;
import app.ads.NullChecks;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomView bottomBarView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout main;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BottomView bottomBarView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.bottomBarView = bottomBarView;
    this.flContainer = flContainer;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only guides layout parameters here; attaching is left to the addView
    // call below, so it happens at most once.
    View root = inflater.inflate(AppLayouts.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both lookups search the root's descendants, not the root itself, so an ID that sits only
      // on the root would count as missing.
      id = ViewIds.bottomBarView;
      BottomView bottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarView == null) {
        break missingId;
      }

      id = ViewIds.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // No lookup is needed for main, so a missing-ID report from this method can only name
      // bottomBarView or fl_container. A root that is not a LinearLayout fails this cast with
      // ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityMainBinding((LinearLayout) rootView, bottomBarView, flContainer, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
