/*
 * Holds the one TextView of a player_select_episode_item cell. inflate expands the layout, and
 * bind finds tv_episode below the FrameLayout root and wraps both. Every caller gets either a
 * fully populated holder or the failure path through NullChecks.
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

import com.dorvofen.xytx.film.R;

import app.ads.AppLayouts;
import app.ads.NullChecks;

/**
 * Binding for player_select_episode_item: one episode cell.
 */
public final class PlayerSelectEpisodeItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvEpisode;

    private PlayerSelectEpisodeItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvEpisode) {
        this.rootView = rootView;
        this.tvEpisode = tvEpisode;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerSelectEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null if attachToParent is true; otherwise it is used only to produce the
     * root's layout parameters.
     */
    @NonNull
    public static PlayerSelectEpisodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppLayouts.player_select_episode_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerSelectEpisodeItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block holds the only lookup; a null result breaks to the code after it, with
        // id naming tv_episode.
        missingId: {
            id = R.id.tv_episode;
            TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
            if (tvEpisode == null) {
                break missingId;
            }

            return new PlayerSelectEpisodeItemBinding((FrameLayout) rootView, tvEpisode);
        }
        // getResourceName turns that ID into its full resource name; the return null below is
        // reached only if NullChecks.throwNullPointer returns.
        String missingId = rootView.getResources().getResourceName(id);
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
