/*
 * Wraps the layout referenced as fragment_me in an object that exposes twenty-six child views as
 * typed, non-null public fields. These include an ad container and a native ad view, images, a
 * history row and list, a nested scroll view, a pull-to-refresh layout with its header, many text
 * views and several plain views. Both inflate overloads end in bind, which can also be called on a
 * tree inflated elsewhere. bind resolves the ids one by one and constructs the binding only when
 * all resolve, so a caller never sees a partly filled object. The first id that fails is turned
 * into its resource name for the error.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeView;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ads.ViewIds;
import app.ads.AppLayouts;
import app.ads.NullChecks;

/**
 * Instances come only from inflate or bind because the constructor is private, and all fields are
 * final, so a binding never changes after construction.
 */
public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final ShapeableImageView ivHeader;

  @NonNull
  public final ImageView ivVipCenter;

  @NonNull
  public final ImageView ivVipFlag;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final ATNativeView nativeAdView2;

  @NonNull
  public final MaterialHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGoOpenVip;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvInvitation;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvMoreHistory;

  @NonNull
  public final TextView tvNeedVideo;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvUsername;

  /**
   * The fields typed as plain View give no widget-specific access; only their ids tie them to the
   * layout, and they are required like every other field.
   */
  @NonNull
  public final View viewFuncBg;

  @NonNull
  public final View viewFunctionBg;

  @NonNull
  public final View viewLineFeedback;

  @NonNull
  public final View viewLineNeedVideo;

  @NonNull
  public final View viewStatusBar;

  /**
   * Stores the arguments unchanged; it runs only from bind after each argument has been checked
   * for null, which is what makes the non-null markings hold.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerAdView,
      @NonNull ShapeableImageView ivHeader, @NonNull ImageView ivVipCenter,
      @NonNull ImageView ivVipFlag, @NonNull LinearLayout llHistory,
      @NonNull ATNativeView nativeAdView2, @NonNull MaterialHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvHistory,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCollection,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvFeedback, @NonNull TextView tvGoOpenVip,
      @NonNull TextView tvHistory, @NonNull TextView tvInvitation, @NonNull TextView tvLoginTip,
      @NonNull TextView tvMoreHistory, @NonNull TextView tvNeedVideo, @NonNull TextView tvSetting,
      @NonNull TextView tvUsername, @NonNull View viewFuncBg, @NonNull View viewFunctionBg,
      @NonNull View viewLineFeedback, @NonNull View viewLineNeedVideo,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.ivHeader = ivHeader;
    this.ivVipCenter = ivVipCenter;
    this.ivVipFlag = ivVipFlag;
    this.llHistory = llHistory;
    this.nativeAdView2 = nativeAdView2;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvHistory = rvHistory;
    this.scrollView = scrollView;
    this.tvCollection = tvCollection;
    this.tvDisclaimer = tvDisclaimer;
    this.tvFeedback = tvFeedback;
    this.tvGoOpenVip = tvGoOpenVip;
    this.tvHistory = tvHistory;
    this.tvInvitation = tvInvitation;
    this.tvLoginTip = tvLoginTip;
    this.tvMoreHistory = tvMoreHistory;
    this.tvNeedVideo = tvNeedVideo;
    this.tvSetting = tvSetting;
    this.tvUsername = tvUsername;
    this.viewFuncBg = viewFuncBg;
    this.viewFunctionBg = viewFunctionBg;
    this.viewLineFeedback = viewLineFeedback;
    this.viewLineNeedVideo = viewLineNeedVideo;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent: the returned root is not attached and has no layout parameters
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root, because attachment is left
    // to the explicit addView below.
    View root = inflater.inflate(AppLayouts.fragment_me, parent, false);
    if (attachToParent) {
      // Added after inflation so that bind still receives the layout's own root rather than the
      // parent; attachToParent true with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the report.
    int id;
    missingId: {
      id = ViewIds.banner_ad_view;
      // The lookups run in this fixed sequence, and a layout missing several views reports only
      // the earliest; for example, lacking both tv_setting and iv_header gives an error naming
      // iv_header.
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = ViewIds.iv_header;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = ViewIds.iv_vip_center;
      ImageView ivVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCenter == null) {
        break missingId;
      }

      id = ViewIds.iv_vip_flag;
      ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFlag == null) {
        break missingId;
      }

      id = ViewIds.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = ViewIds.native_ad_view2;
      ATNativeView nativeAdView2 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView2 == null) {
        break missingId;
      }

      // refresh_header and refreshLayout use the same id names as the information screen's
      // binding; each lookup searches only below this root, so sharing names across layouts does
      // not mix their views.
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

      id = ViewIds.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      // Found below rootView like the others, whatever its nesting depth, because the search
      // descends through every level of children.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = ViewIds.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = ViewIds.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = ViewIds.tv_go_open_vip;
      TextView tvGoOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoOpenVip == null) {
        break missingId;
      }

      id = ViewIds.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = ViewIds.tv_invitation;
      TextView tvInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitation == null) {
        break missingId;
      }

      id = ViewIds.tv_login_tip;
      TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = ViewIds.tv_more_history;
      TextView tvMoreHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreHistory == null) {
        break missingId;
      }

      id = ViewIds.tv_need_video;
      TextView tvNeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedVideo == null) {
        break missingId;
      }

      id = ViewIds.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = ViewIds.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // view_func_bg and view_function_bg are distinct ids bound to separate fields, and both must
      // be present for bind to succeed.
      id = ViewIds.view_func_bg;
      View viewFuncBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFuncBg == null) {
        break missingId;
      }

      id = ViewIds.view_function_bg;
      View viewFunctionBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFunctionBg == null) {
        break missingId;
      }

      id = ViewIds.view_line_feedback;
      View viewLineFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFeedback == null) {
        break missingId;
      }

      id = ViewIds.view_line_need_video;
      View viewLineNeedVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewLineNeedVideo == null) {
        break missingId;
      }

      // The id is spelled view_status_Bar, with a capital B, and is used as it stands.
      id = ViewIds.view_status_Bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order: many arguments share a
      // type, such as the ten TextViews, so a swap would still compile yet wire the wrong view to
      // a field.
      return new FragmentMeBinding((LinearLayout) rootView, bannerAdView, ivHeader, ivVipCenter,
          ivVipFlag, llHistory, nativeAdView2, refreshHeader, refreshLayout, rvHistory, scrollView,
          tvCollection, tvDisclaimer, tvFeedback, tvGoOpenVip, tvHistory, tvInvitation, tvLoginTip,
          tvMoreHistory, tvNeedVideo, tvSetting, tvUsername, viewFuncBg, viewFunctionBg,
          viewLineFeedback, viewLineNeedVideo, viewStatusBar);
    }
    // Converts the numeric id left in id into its resource name for the message; for example, a
    // missing tv_feedback view yields a message that ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Runs only if throwNullPointer returns normally.
    return null;
  }
}
