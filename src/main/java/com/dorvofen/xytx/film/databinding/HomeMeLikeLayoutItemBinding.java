/*
 * Holds the inflated home_me_like_layout_item layout's root ConstraintLayout together with its
 * cover ShapeableImageView and title TextView. Callers create it through inflate, which delegates
 * to bind, or call bind directly on an already inflated view. bind is the single place that checks
 * the layout, and the private constructor just stores what bind found.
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

public final class HomeMeLikeLayoutItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView sivFilmCover;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static HomeMeLikeLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form creates a detached root with no parent, so the root gets no
        // parent-supplied layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeMeLikeLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppLayouts.home_me_like_layout_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeMeLikeLayoutItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.siv_film_cover;
            // Lookup order matters only for the error message: the cover is checked first, so if
            // both views are missing the message names the cover's ID.
            ShapeableImageView sivFilmCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (sivFilmCover == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded, so the constructor never receives a null
            // view.
            return new HomeMeLikeLayoutItemBinding((ConstraintLayout) rootView, sivFilmCover,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if throwNullPointer returns normally.
        return null;
    }

    private HomeMeLikeLayoutItemBinding(@NonNull ConstraintLayout rootView,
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
