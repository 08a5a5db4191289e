/*
 * Holds typed references to the views of the fragment_free_duration layout: a header image, an ad
 * library's native view, a MaterialButton and three TextViews. inflate creates the view tree,
 * optionally adds it to a parent, and passes the layout's root to bind. bind finds all six
 * children by id before calling the private constructor, so every public field of an instance is
 * set. The root must be a ConstraintLayout.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.ads.AppLayouts;
import app.ads.NullChecks;
import app.ads.ViewIds;

public final class FragmentFreeDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivHeader;

  /**
   * Typed to the ad library's view class; findChildViewById is generic, so if the layout declares
   * another class at this id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ATNativeView nativeAdView2;

  @NonNull
  public final TextView tvAdCount;

  @NonNull
  public final TextView tvAdTip;

  /**
   * A MaterialButton despite its tv prefix; bind's typed lookup depends on the layout declaring
   * that exact class or a subclass.
   */
  @NonNull
  public final MaterialButton tvGetTime;

  @NonNull
  public final TextView tvRule;

  private FragmentFreeDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivHeader, @NonNull ATNativeView nativeAdView2,
      @NonNull TextView tvAdCount, @NonNull TextView tvAdTip, @NonNull MaterialButton tvGetTime,
      @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.nativeAdView2 = nativeAdView2;
    this.tvAdCount = tvAdCount;
    this.tvAdTip = tvAdTip;
    this.tvGetTime = tvGetTime;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand so that bind receives the layout's root and not the parent.
    View root = inflater.inflate(AppLayouts.fragment_free_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeDurationBinding bind(@NonNull View rootView) {
    int id;
    // The id of each lookup is stored before searching, so a break leaves id naming the first view
    // that was not found.
    missingId: {
      id = ViewIds.iv_header;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = ViewIds.native_ad_view2;
      ATNativeView nativeAdView2 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView2 == null) {
        break missingId;
      }

      id = ViewIds.tv_ad_count;
      TextView tvAdCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdCount == null) {
        break missingId;
      }

      id = ViewIds.tv_ad_tip;
      TextView tvAdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTip == null) {
        break missingId;
      }

      id = ViewIds.tv_get_time;
      MaterialButton tvGetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTime == null) {
        break missingId;
      }

      id = ViewIds.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout; any other root type fails
      // this cast with ClassCastException.
      return new FragmentFreeDurationBinding((ConstraintLayout) rootView, ivHeader, nativeAdView2,
          tvAdCount, tvAdTip, tvGetTime, tvRule);
    }
    // Resolves the failing id to its "<package>:id/<name>" form for the message, for example one
    // ending in "id/tv_rule" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
