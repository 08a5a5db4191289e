/*
 * Turns the dialog_select_episode layout into a holder of its close ImageView and its episode
 * RecyclerView. inflate expands the layout and always routes the root through bind, which does the
 * ID lookups and fails with a message naming the first missing view.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.R;

import app.ads.AppLayouts;
import app.ads.NullChecks;

/**
 * Binding for dialog_select_episode: a close button over the episode grid.
 */
public final class DialogSelectEpisodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * Found by ID like the other views; this class never sets its adapter or layout manager, so
     * the code holding the binding must supply them.
     */
    @NonNull
    public final RecyclerView rvEpisode;

    private DialogSelectEpisodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rvEpisode) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvEpisode = rvEpisode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout parameters during inflation. When attachToParent is true it
     * must be non-null, because the root is then added to it with addView.
     */
    @NonNull
    public static DialogSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppLayouts.dialog_select_episode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectEpisodeBinding bind(@NonNull View rootView) {
        int id;
        // If iv_close is missing, the block exits before rv_episode is searched, so the message
        // only ever reports the first absent ID.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rv_episode;
            RecyclerView rvEpisode = ViewBindings.findChildViewById(rootView, id);
            if (rvEpisode == null) {
                break missingId;
            }

            return new DialogSelectEpisodeBinding((LinearLayout) rootView, ivClose, rvEpisode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
