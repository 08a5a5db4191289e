/*
 * Wraps the front-matter layout, a FrameLayout root holding one ImageView, and gives typed access
 * to that image. Both inflate overloads inflate activity_front_matter and hand the root to bind.
 * bind does a single lookup, without the labelled block used where there are several views, and
 * returns the holder or reports the missing id through NullChecks.throwNullPointer.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.R;

import app.ads.AppLayouts;
import app.ads.NullChecks;

/**
 * Binding for activity_front_matter: the front-matter image.
 */
public final class ActivityFrontMatterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivFrontImage;

    /**
     * The constructor is private, so only bind creates instances, and it does so only after the
     * image view is found.
     */
    private ActivityFrontMatterBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFrontImage) {
        this.rootView = rootView;
        this.ivFrontImage = ivFrontImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFrontMatterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFrontMatterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. When attachToParent is true, the view is added
        // on the next step, and parent must then be non-null.
        View root = inflater.inflate(AppLayouts.activity_front_matter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFrontMatterBinding bind(@NonNull View rootView) {
        // id is kept in a variable so the same value can be turned into a resource name if the
        // lookup fails.
        int id = R.id.iv_front_image;
        ImageView ivFrontImage = ViewBindings.findChildViewById(rootView, id);
        if (ivFrontImage != null) {
            // The cast assumes the layout root is a FrameLayout.
            return new ActivityFrontMatterBinding((FrameLayout) rootView, ivFrontImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if throwNullPointer does not throw.
        return null;
    }
}
