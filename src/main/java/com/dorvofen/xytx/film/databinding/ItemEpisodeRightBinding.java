/*
 * Binds the item_episode_right layout, a FrameLayout root holding an episode TextView. inflate
 * creates the view and optionally attaches it to a parent, then bind finds the text view among the
 * root's children and constructs the binding. If the view is absent, bind builds an error message
 * from the ID's resource name and passes it to NullChecks instead of returning a binding.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.ViewIds;
import app.ads.AppLayouts;
import app.ads.NullChecks;

public final class ItemEpisodeRightBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvEpisode;

    @NonNull
    public static ItemEpisodeRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEpisodeRightBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards means parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(AppLayouts.item_episode_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEpisodeRightBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.tv_episode;
            // Searches only below the root and yields null when the ID is absent, which sends
            // control to the error path.
            TextView tvEpisode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEpisode == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new ItemEpisodeRightBinding((FrameLayout) rootView, tvEpisode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if throwNullPointer returns normally; Java needs a return here.
        return null;
    }

    private ItemEpisodeRightBinding(@NonNull FrameLayout rootView, @NonNull TextView tvEpisode) {
        this.rootView = rootView;
        this.tvEpisode = tvEpisode;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
