/*
 * Wraps the player "more" dialog layout (LinearLayout root) and gives typed access to two
 * TextViews and the RecyclerView between them. Both inflate overloads inflate dialog_player_more
 * and delegate to bind. bind looks up tv_speed, rv_speed and tv_report in that order and builds
 * the holder only if all three exist. Otherwise it passes the first missing id's resource name to
 * NullChecks.throwNullPointer.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.R;

import app.ads.AppLayouts;
import app.ads.NullChecks;

/**
 * Binding for dialog_player_more: a speed grid between a speed title and a report entry.
 */
public final class DialogPlayerMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSpeed;

    /**
     * This RecyclerView is bound without an adapter or layout manager; the caller must provide
     * both.
     */
    @NonNull
    public final RecyclerView rvSpeed;

    @NonNull
    public final TextView tvReport;

    /**
     * The constructor is private, so instances only come from bind with all three views found.
     */
    private DialogPlayerMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSpeed, @NonNull RecyclerView rvSpeed, @NonNull TextView tvReport) {
        this.rootView = rootView;
        this.tvSpeed = tvSpeed;
        this.rvSpeed = rvSpeed;
        this.tvReport = tvReport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPlayerMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the dialog root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlayerMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only supplies layout params. Adding to it is done explicitly and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(AppLayouts.dialog_player_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlayerMoreBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id left on the failing view. For example, if
        // tv_speed is missing, neither rv_speed nor tv_report is checked and the message names
        // tv_speed.
        missingId: {
            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.rv_speed;
            RecyclerView rvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (rvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_report;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            // The cast needs the dialog layout's root to be a LinearLayout.
            return new DialogPlayerMoreBinding((LinearLayout) rootView, tvSpeed, rvSpeed, tvReport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if throwNullPointer returns rather than throws.
        return null;
    }
}
