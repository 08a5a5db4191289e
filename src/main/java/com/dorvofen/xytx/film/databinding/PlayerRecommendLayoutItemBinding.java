/*
 * Binds one player_recommend_layout_item view tree. inflate expands the layout and hands the root
 * to bind. bind requires a Material ShapeableImageView with ID siv_film_cover and a TextView with
 * ID tv_title below a LinearLayout root. The holder is built only when both are present.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import com.dorvofen.xytx.film.R;

import app.ads.AppLayouts;
import app.ads.NullChecks;

/**
 * Binding for player_recommend_layout_item: a recommended film: cover and title.
 */
public final class PlayerRecommendLayoutItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as ShapeableImageView, so the siv_film_cover view must be that Material class or a
     * subclass, not a plain ImageView.
     */
    @NonNull
    public final ShapeableImageView sivFilmCover;

    @NonNull
    public final TextView tvTitle;

    private PlayerRecommendLayoutItemBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView sivFilmCover, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.sivFilmCover = sivFilmCover;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerRecommendLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only informs layout parameters unless attachToParent is true. In that case it must be
     * non-null, and it receives the root before bind runs.
     */
    @NonNull
    public static PlayerRecommendLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppLayouts.player_recommend_layout_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerRecommendLayoutItemBinding bind(@NonNull View rootView) {
        int id;
        // The cover is searched first, so if both views are missing the message names
        // siv_film_cover; the block exits before tv_title is tried.
        missingId: {
            id = R.id.siv_film_cover;
            ShapeableImageView sivFilmCover = ViewBindings.findChildViewById(rootView, id);
            if (sivFilmCover == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new PlayerRecommendLayoutItemBinding((LinearLayout) rootView, sivFilmCover, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
