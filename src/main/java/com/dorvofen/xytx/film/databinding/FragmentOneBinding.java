/*
 * Binds the fragment_one layout, whose root is a SmartRefreshLayout, to typed fields: a banner
 * pager and its container, a refresh header, and five RecyclerView sections, each paired with two
 * TextViews. Callers either call inflate, which builds the tree from AppLayouts.fragment_one and
 * hands it to bind, or call bind directly on a tree they already hold. bind looks up every
 * required child by id before it constructs the binding, so a returned instance has a non-null
 * reference in each field. The root also serves as refreshLayout, so those two fields point at the
 * same object.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.widget.banner.BannerViewPager;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ads.AppLayouts;
import app.ads.NullChecks;
import app.ads.ViewIds;

/**
 * Holds view references only and keeps no other state; each field is set once in the private
 * constructor, so a new view tree needs a new binding from bind.
 */
public final class FragmentOneBinding implements ViewBinding {
  /**
   * Same object as refreshLayout; getRoot exposes it typed as SmartRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final FrameLayout flBannerContainer;

  @NonNull
  public final MaterialHeader refreshHeader;

  /**
   * Not a separate child: bind casts the root itself into this field, so it refers to the same
   * view that getRoot() returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * These five RecyclerViews and the ten TextViews below are plain children found by id; nothing
   * here creates or configures them.
   */
  @NonNull
  public final RecyclerView rvGuessMeLikeContent;

  @NonNull
  public final RecyclerView rvHotContent;

  @NonNull
  public final RecyclerView rvMovieContent;

  @NonNull
  public final RecyclerView rvTvContent;

  @NonNull
  public final RecyclerView rvVarietyShowContent;

  @NonNull
  public final TextView tvGuessMeLikeRecommend;

  @NonNull
  public final TextView tvGuessMeLikeRefresh;

  @NonNull
  public final TextView tvHotRecommend;

  @NonNull
  public final TextView tvHotRecommendRefresh;

  @NonNull
  public final TextView tvMovieRecommend;

  @NonNull
  public final TextView tvMovieRecommendRefresh;

  @NonNull
  public final TextView tvTvRecommend;

  @NonNull
  public final TextView tvTvRefresh;

  @NonNull
  public final TextView tvVarietyShowRecommend;

  @NonNull
  public final TextView tvVarietyShowRefresh;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the arguments are stored without further checks.
   */
  private FragmentOneBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull FrameLayout flBannerContainer,
      @NonNull MaterialHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvGuessMeLikeContent, @NonNull RecyclerView rvHotContent,
      @NonNull RecyclerView rvMovieContent, @NonNull RecyclerView rvTvContent,
      @NonNull RecyclerView rvVarietyShowContent, @NonNull TextView tvGuessMeLikeRecommend,
      @NonNull TextView tvGuessMeLikeRefresh, @NonNull TextView tvHotRecommend,
      @NonNull TextView tvHotRecommendRefresh, @NonNull TextView tvMovieRecommend,
      @NonNull TextView tvMovieRecommendRefresh, @NonNull TextView tvTvRecommend,
      @NonNull TextView tvTvRefresh, @NonNull TextView tvVarietyShowRecommend,
      @NonNull TextView tvVarietyShowRefresh) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.flBannerContainer = flBannerContainer;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvGuessMeLikeContent = rvGuessMeLikeContent;
    this.rvHotContent = rvHotContent;
    this.rvMovieContent = rvMovieContent;
    this.rvTvContent = rvTvContent;
    this.rvVarietyShowContent = rvVarietyShowContent;
    this.tvGuessMeLikeRecommend = tvGuessMeLikeRecommend;
    this.tvGuessMeLikeRefresh = tvGuessMeLikeRefresh;
    this.tvHotRecommend = tvHotRecommend;
    this.tvHotRecommendRefresh = tvHotRecommendRefresh;
    this.tvMovieRecommend = tvMovieRecommend;
    this.tvMovieRecommendRefresh = tvMovieRecommendRefresh;
    this.tvTvRecommend = tvTvRecommend;
    this.tvTvRefresh = tvTvRefresh;
    this.tvVarietyShowRecommend = tvVarietyShowRecommend;
    this.tvVarietyShowRefresh = tvVarietyShowRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Narrows ViewBinding's View return type to SmartRefreshLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root; the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout root rather than
    // parent; parent, when given, only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(AppLayouts.fragment_one, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Lookups search the tree below rootView. For example, if banner_view is found but
    // fl_banner_container is not, the break leaves id equal to ViewIds.fl_banner_container and
    // none of the later lookups run.
    missingId: {
      id = ViewIds.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = ViewIds.fl_banner_container;
      FrameLayout flBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBannerContainer == null) {
        break missingId;
      }

      id = ViewIds.refresh_header;
      MaterialHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      // No lookup here, because the root itself is the refresh layout; this cast, and the one in
      // the constructor call, fail with ClassCastException if the inflated root is any other type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = ViewIds.rv_guess_me_like_content;
      RecyclerView rvGuessMeLikeContent = ViewBindings.findChildViewById(rootView, id);
      if (rvGuessMeLikeContent == null) {
        break missingId;
      }

      id = ViewIds.rv_hot_content;
      RecyclerView rvHotContent = ViewBindings.findChildViewById(rootView, id);
      if (rvHotContent == null) {
        break missingId;
      }

      id = ViewIds.rv_movie_content;
      RecyclerView rvMovieContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMovieContent == null) {
        break missingId;
      }

      id = ViewIds.rv_tv_content;
      RecyclerView rvTvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvTvContent == null) {
        break missingId;
      }

      id = ViewIds.rv_variety_show_content;
      RecyclerView rvVarietyShowContent = ViewBindings.findChildViewById(rootView, id);
      if (rvVarietyShowContent == null) {
        break missingId;
      }

      id = ViewIds.tv_guess_me_like_recommend;
      TextView tvGuessMeLikeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvGuessMeLikeRecommend == null) {
        break missingId;
      }

      id = ViewIds.tv_guess_me_like_refresh;
      TextView tvGuessMeLikeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvGuessMeLikeRefresh == null) {
        break missingId;
      }

      id = ViewIds.tv_hot_recommend;
      TextView tvHotRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvHotRecommend == null) {
        break missingId;
      }

      id = ViewIds.tv_hot_recommend_refresh;
      TextView tvHotRecommendRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvHotRecommendRefresh == null) {
        break missingId;
      }

      id = ViewIds.tv_movie_recommend;
      TextView tvMovieRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieRecommend == null) {
        break missingId;
      }

      id = ViewIds.tv_movie_recommend_refresh;
      TextView tvMovieRecommendRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieRecommendRefresh == null) {
        break missingId;
      }

      id = ViewIds.tv_tv_recommend;
      TextView tvTvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvTvRecommend == null) {
        break missingId;
      }

      id = ViewIds.tv_tv_refresh;
      TextView tvTvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvTvRefresh == null) {
        break missingId;
      }

      id = ViewIds.tv_variety_show_recommend;
      TextView tvVarietyShowRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvVarietyShowRecommend == null) {
        break missingId;
      }

      id = ViewIds.tv_variety_show_refresh;
      TextView tvVarietyShowRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvVarietyShowRefresh == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view.
      return new FragmentOneBinding((SmartRefreshLayout) rootView, bannerView, flBannerContainer,
          refreshHeader, refreshLayout, rvGuessMeLikeContent, rvHotContent, rvMovieContent,
          rvTvContent, rvVarietyShowContent, tvGuessMeLikeRecommend, tvGuessMeLikeRefresh,
          tvHotRecommend, tvHotRecommendRefresh, tvMovieRecommend, tvMovieRecommendRefresh,
          tvTvRecommend, tvTvRefresh, tvVarietyShowRecommend, tvVarietyShowRefresh);
    }
    // Reached only through a break; getResourceName turns the saved id into its full
    // package:id/name form, so a missing rv_tv_content is reported by name instead of as a raw
    // integer.
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
