/*
 * Holds the views of one player_land_speed_adapter item. inflate expands the layout and passes its
 * FrameLayout root to bind, which resolves tv_speed_text and builds the holder.
 * PlayerMoreSpeedAdapterBinding uses the same tv_speed_text ID, but each class searches only below
 * the root it is given, so the shared name does not mix the two up.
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
 * Binding for player_land_speed_adapter: one speed row of the side panel.
 */
public final class PlayerLandSpeedAdapterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvSpeedText;

    private PlayerLandSpeedAdapterBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSpeedText) {
        this.rootView = rootView;
        this.tvSpeedText = tvSpeedText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerLandSpeedAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent gives layout parameters only. With attachToParent true it must be non-null, and the
     * root is added before bind checks its child.
     */
    @NonNull
    public static PlayerLandSpeedAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppLayouts.player_land_speed_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerLandSpeedAdapterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the search so that the failure path can name tv_speed_text.
            id = R.id.tv_speed_text;
            TextView tvSpeedText = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedText == null) {
                break missingId;
            }

            return new PlayerLandSpeedAdapterBinding((FrameLayout) rootView, tvSpeedText);
        }
        // The resource name of the missing ID forms the message text.
        String missingId = rootView.getResources().getResourceName(id);
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
