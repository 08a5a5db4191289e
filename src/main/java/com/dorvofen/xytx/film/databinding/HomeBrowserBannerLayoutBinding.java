/*
 * Wraps an inflated banner layout so callers reach its root ConstraintLayout and its one
 * ShapeableImageView through typed fields instead of repeated view lookups. Both inflate overloads
 * end in bind, which finds the image view among the root's children and hands an error message to
 * NullChecks when it is absent. The private constructor runs only after that lookup succeeds, so a
 * constructed binding holds a non-null view.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.ads.ViewIds;
import app.ads.AppLayouts;
import app.ads.NullChecks;

public final class HomeBrowserBannerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView sivBannerImage;

    @NonNull
    public static HomeBrowserBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBrowserBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use the parent's layout parameters for the
        // root without attaching it. The attach is done separately below, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(AppLayouts.home_browser_banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBrowserBannerLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.siv_banner_image;
            // findChildViewById searches below the root, not the root itself, and returns null on
            // no match rather than throwing.
            ShapeableImageView sivBannerImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (sivBannerImage == null) {
                break missingId;
            }

            return new HomeBrowserBannerLayoutBinding((ConstraintLayout) rootView, sivBannerImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if throwNullPointer returns normally; Java needs a return here.
        return null;
    }

    private HomeBrowserBannerLayoutBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ShapeableImageView sivBannerImage) {
        this.rootView = rootView;
        this.sivBannerImage = sivBannerImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
