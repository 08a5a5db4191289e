/*
 * Binds one row of the player_cloud_source_item layout. inflate expands it, bind finds
 * tv_source_name below the FrameLayout root, and the holder keeps both so callers can set the name
 * without repeating the lookup.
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
 * Binding for player_cloud_source_item: one line (source) name cell.
 */
public final class PlayerCloudSourceItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvSourceName;

    private PlayerCloudSourceItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSourceName) {
        this.rootView = rootView;
        this.tvSourceName = tvSourceName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerCloudSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for layout parameters even when attachToParent is false. Passing true
     * requires a non-null parent and adds the root with addView before bind runs.
     */
    @NonNull
    public static PlayerCloudSourceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppLayouts.player_cloud_source_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerCloudSourceItemBinding bind(@NonNull View rootView) {
        int id;
        // There is one required ID: a null lookup exits the block with id set to tv_source_name.
        // The root must be a FrameLayout for the cast below.
        missingId: {
            id = R.id.tv_source_name;
            TextView tvSourceName = ViewBindings.findChildViewById(rootView, id);
            if (tvSourceName == null) {
                break missingId;
            }

            return new PlayerCloudSourceItemBinding((FrameLayout) rootView, tvSourceName);
        }
        // Only reached through the break; getResourceName expands the ID to its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
