/*
 * Binds the variety item layout by resolving its cover ShapeableImageView and title TextView once
 * and keeping them, with the root ConstraintLayout, in final fields. inflate builds the view tree
 * and optionally attaches it, then defers to bind. bind does all the checking, so code that
 * already has an inflated root can call bind directly and get the same checks.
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

public final class HomeVarietyLayoutItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView sivFilmCover;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static HomeVarietyLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeVarietyLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the explicit addView below, so here the inflater only uses the
        // parent for the root's layout parameters.
        View root = inflater.inflate(AppLayouts.home_variety_layout_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeVarietyLayoutItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.siv_film_cover;
            ShapeableImageView sivFilmCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (sivFilmCover == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            // The cast assumes the view under this ID is a TextView; a different type fails with
            // ClassCastException rather than reaching the null check.
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new HomeVarietyLayoutItemBinding((ConstraintLayout) rootView, sivFilmCover,
                    tvTitle);
        }
        // Both break statements land here, so this path runs only when a lookup returned null and
        // never after a successful return.
        String missingId = rootView.getResources().getResourceName(id);
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if throwNullPointer returns normally.
        return null;
    }

    private HomeVarietyLayoutItemBinding(@NonNull ConstraintLayout rootView,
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
