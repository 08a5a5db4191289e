/*
 * Wraps the search layout (ConstraintLayout root) and hands out eight typed children: the search
 * field and button, a back icon, the search bar container, two RecyclerViews, a PowerSpinnerView
 * and a FrameLayout container. Both inflate overloads inflate AppLayouts.activity_search and then
 * call bind. bind takes its ids from ViewIds rather than R.id and checks them in alphabetical
 * order of the id names. It builds the holder only if all are present, and otherwise reports the
 * first missing one through NullChecks.throwNullPointer.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.powerspinner.PowerSpinnerView;

import app.ads.AppLayouts;
import app.ads.ViewIds;
import app.ads.NullChecks;

/**
 * Holds the views of the search screen: the search bar, the source list, the results and the
 * banner slot.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a plain EditText. A layout element with id et_search of another type makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flBannerContainer;

  /**
   * This is bound as an AppCompatImageView, so the layout must use that class or a subclass for
   * iv_back.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Neither RecyclerView gets an adapter or layout manager here; callers must set them before
   * items appear.
   */
  @NonNull
  public final RecyclerView rvSearchVideo;

  @NonNull
  public final RecyclerView rvSource;

  /**
   * This PowerSpinnerView comes from the skydoves powerspinner library and is bound by id like any
   * other view.
   */
  @NonNull
  public final PowerSpinnerView spinnerView;

  @NonNull
  public final TextView tvSearch;

  /**
   * The constructor is private, so only bind creates instances. The parameter order matches the
   * alphabetical lookup order below.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout flBannerContainer, @NonNull AppCompatImageView ivBack,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvSearchVideo,
      @NonNull RecyclerView rvSource, @NonNull PowerSpinnerView spinnerView,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flBannerContainer = flBannerContainer;
    this.ivBack = ivBack;
    this.rlSearch = rlSearch;
    this.rvSearchVideo = rvSearchVideo;
    this.rvSource = rvSource;
    this.spinnerView = spinnerView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params (attachToRoot false). Adding to it happens
    // separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppLayouts.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // A null lookup breaks out of this block past the return. For example, if et_search and
    // fl_banner_container are found but iv_back is absent, the chain stops there and the message
    // names iv_back.
    missingId: {
      id = ViewIds.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = ViewIds.fl_banner_container;
      FrameLayout flBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBannerContainer == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = ViewIds.rv_search_video;
      RecyclerView rvSearchVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchVideo == null) {
        break missingId;
      }

      id = ViewIds.rv_source;
      RecyclerView rvSource = ViewBindings.findChildViewById(rootView, id);
      if (rvSource == null) {
        break missingId;
      }

      // spinnerView keeps its camel-case id, unlike the snake_case ids around it, and the order of
      // checks still follows the id names.
      id = ViewIds.spinnerView;
      PowerSpinnerView spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      id = ViewIds.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the root of activity_search to be a ConstraintLayout.
      return new ActivitySearchBinding((ConstraintLayout) rootView, etSearch, flBannerContainer,
          ivBack, rlSearch, rvSearchVideo, rvSource, spinnerView, tvSearch);
    }
    // getResourceName converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // This is reached only if throwNullPointer returns normally.
    return null;
  }
}
