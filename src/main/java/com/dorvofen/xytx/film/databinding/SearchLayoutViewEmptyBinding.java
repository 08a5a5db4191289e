/*
 * Binds the search_layout_view_empty layout, whose ConstraintLayout root holds an ImageView, a
 * TextView and a MaterialButton, each exposed as a final non-null field. inflate builds the view
 * tree and passes it to bind. bind resolves the three children by id in order and builds the
 * binding only when all are found; otherwise it reports the first missing id through
 * NullChecks.throwNullPointer.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.ads.AppLayouts;
import app.ads.NullChecks;
import app.ads.ViewIds;

public final class SearchLayoutViewEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final TextView tvContentText;

  @NonNull
  public final MaterialButton tvSwitchSource;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private SearchLayoutViewEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmptyImage, @NonNull TextView tvContentText,
      @NonNull MaterialButton tvSwitchSource) {
    this.rootView = rootView;
    this.ivEmptyImage = ivEmptyImage;
    this.tvContentText = tvContentText;
    this.tvSwitchSource = tvSwitchSource;
  }

  @NonNull
  public static SearchLayoutViewEmptyBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = ViewIds.iv_empty_image;
      // findChildViewById searches beneath view. A null result means the layout lacks this id, and
      // the break skips the constructor call.
      ImageView ivEmptyImage = ViewBindings.findChildViewById(view, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = ViewIds.tv_content_text;
      TextView tvContentText = ViewBindings.findChildViewById(view, id);
      if (tvContentText == null) {
        break missingId;
      }

      id = ViewIds.tv_switch_source;
      MaterialButton tvSwitchSource = ViewBindings.findChildViewById(view, id);
      if (tvSwitchSource == null) {
        break missingId;
      }

      // Execution only reaches this point after every lookup above has succeeded, so the
      // constructor never receives a null child.
      return new SearchLayoutViewEmptyBinding((ConstraintLayout) view, ivEmptyImage, tvContentText,
          tvSwitchSource);
    }
    String missingId = view.getResources().getResourceName(id);
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static SearchLayoutViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.search_layout_view_empty, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
