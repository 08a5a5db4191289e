/*
 * Binds one player_more_speed_adapter cell. inflate expands AppLayouts.player_more_speed_adapter,
 * bind finds tv_speed_text under the FrameLayout root, and the resulting holder exposes that
 * TextView and the root. Its lookup and failure path match PlayerLandSpeedAdapterBinding, but it
 * inflates a different layout resource.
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
 * Binding for player_more_speed_adapter: one speed cell of the more sheet.
 */
public final class PlayerMoreSpeedAdapterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvSpeedText;

    private PlayerMoreSpeedAdapterBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSpeedText) {
        this.rootView = rootView;
        this.tvSpeedText = tvSpeedText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerMoreSpeedAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is attached to parent before bind runs, so parent must be non-null when
     * attachToParent is true, and parent keeps the root even if bind then fails.
     */
    @NonNull
    public static PlayerMoreSpeedAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppLayouts.player_more_speed_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerMoreSpeedAdapterBinding bind(@NonNull View rootView) {
        int id;
        // There is a single lookup: success returns the holder at once, and a null result breaks
        // out with id still equal to R.id.tv_speed_text.
        missingId: {
            id = R.id.tv_speed_text;
            TextView tvSpeedText = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedText == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout.
            return new PlayerMoreSpeedAdapterBinding((FrameLayout) rootView, tvSpeedText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
