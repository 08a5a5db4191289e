/*
 * Exposes the home movie item layout's cover image and title as typed final fields, backed by the
 * root ConstraintLayout returned from getRoot. Both inflate overloads funnel into bind, which
 * resolves the cover and then the title among the root's children and builds the binding only if
 * both exist. If a view is missing, bind passes NullChecks a message naming the resource of the
 * first absent view.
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

public final class HomeMovieLayoutItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView sivFilmCover;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static HomeMovieLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeMovieLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added afterwards only on request. With
        // attachToParent true and a null parent, the addView call fails.
        View root = inflater.inflate(AppLayouts.home_movie_layout_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeMovieLayoutItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.siv_film_cover;
            // A view with this ID that is the root itself is not found, since findChildViewById
            // looks only below the root.
            ShapeableImageView sivFilmCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (sivFilmCover == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new HomeMovieLayoutItemBinding((ConstraintLayout) rootView, sivFilmCover,
                    tvTitle);
        }
        // id still holds the ID of the lookup that failed, because every step assigns it just
        // before searching.
        String missingId = rootView.getResources().getResourceName(id);
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if throwNullPointer returns normally.
        return null;
    }

    private HomeMovieLayoutItemBinding(@NonNull ConstraintLayout rootView,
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
