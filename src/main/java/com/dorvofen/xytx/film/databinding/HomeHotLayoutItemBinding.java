/*
 * Gives typed access to the hot-list item layout's root ConstraintLayout, cover image and title
 * text. Calls go from either inflate overload into bind, which resolves the two child views in
 * order, cover first, and only then builds the instance. The fields are final and set once, so a
 * binding refers to the views it was built from for its whole life.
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

import com.google.android.material.imageview.ShapeableImageView;

import app.ads.ViewIds;
import app.ads.AppLayouts;
import app.ads.NullChecks;

public final class HomeHotLayoutItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView sivFilmCover;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static HomeHotLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeHotLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created with the parent's layout parameters but left detached. A true
        // attachToParent then adds it, which needs a non-null parent.
        View root = inflater.inflate(AppLayouts.home_hot_layout_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeHotLayoutItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.siv_film_cover;
            ShapeableImageView sivFilmCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (sivFilmCover == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            // Reassigning id before each lookup keeps the error path accurate: whichever lookup
            // returns null leaves its own ID in id for the message.
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new HomeHotLayoutItemBinding((ConstraintLayout) rootView, sivFilmCover,
                    tvTitle);
        }
        // getResourceName turns the numeric ID into its resource name, so the message names the
        // resource rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if throwNullPointer returns normally.
        return null;
    }

    private HomeHotLayoutItemBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ShapeableImageView sivFilmCover, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.sivFilmCover = sivFilmCover;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
