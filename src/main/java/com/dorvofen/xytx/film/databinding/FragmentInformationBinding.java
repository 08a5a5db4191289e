/*
 * Binds the views of the layout referenced as fragment_information into one object whose public
 * fields give typed access to those views. Both inflate overloads end in bind, which can also be
 * given a tree inflated elsewhere. bind looks up eight child ids in a fixed order and builds the
 * object only when all eight are found. Otherwise it turns the first missing id into its resource
 * name for the error message.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

import app.ads.ViewIds;
import app.ads.AppLayouts;
import app.ads.NullChecks;

/**
 * The constructor is private, so instances come only from inflate or bind, and every field is
 * final, so each instance stays tied to the one tree it was bound from.
 */
public final class FragmentInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurTarget blurTarget;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGoto;

  @NonNull
  public final MaterialHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvVipContent;

  @NonNull
  public final TextView tvProgress;

  private FragmentInformationBinding(@NonNull FrameLayout rootView, @NonNull BlurTarget blurTarget,
      @NonNull BlurView blurView, @NonNull ImageView ivCover, @NonNull ImageView ivGoto,
      @NonNull MaterialHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvVipContent, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.blurTarget = blurTarget;
    this.blurView = blurView;
    this.ivCover = ivCover;
    this.ivGoto = ivGoto;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvVipContent = rvVipContent;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout parameters for the
    // root, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout parameters from the parent's type
    // without adding it; with true, inflate would return the parent, and bind would then cast the
    // wrong view.
    View root = inflater.inflate(AppLayouts.fragment_information, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the report.
    int id;
    missingId: {
      id = ViewIds.blurTarget;
      // findChildViewById searches below the root, so an id set on the root view itself is not
      // matched.
      BlurTarget blurTarget = ViewBindings.findChildViewById(rootView, id);
      if (blurTarget == null) {
        break missingId;
      }

      id = ViewIds.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = ViewIds.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.iv_goto;
      ImageView ivGoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoto == null) {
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

      id = ViewIds.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so no field of the new object is null.
      return new FragmentInformationBinding((FrameLayout) rootView, blurTarget, blurView, ivCover,
          ivGoto, refreshHeader, refreshLayout, rvVipContent, tvProgress);
    }
    // id still holds the last id tried; for example, if blurTarget and blurView were found but
    // ivCover was not, it is ViewIds.ivCover and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Runs only if throwNullPointer returns normally.
    return null;
  }
}
