/*
 * Gives typed access to the dialog_speed_right layout, whose FrameLayout root holds one speed
 * RecyclerView. inflate expands the layout, bind finds rv_speed below the root, and the holder
 * keeps both references.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.R;

import app.ads.AppLayouts;
import app.ads.NullChecks;

/**
 * Binding for dialog_speed_right: the speed list of the side panel.
 */
public final class DialogSpeedRightBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvSpeed;

    private DialogSpeedRightBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSpeed) {
        this.rootView = rootView;
        this.rvSpeed = rvSpeed;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSpeedRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is attached before bind runs, so when attachToParent is true a failed lookup leaves
     * the root already added to parent.
     */
    @NonNull
    public static DialogSpeedRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppLayouts.dialog_speed_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSpeedRightBinding bind(@NonNull View rootView) {
        int id;
        // With only one required view, the break path can only report rv_speed; the root must also
        // be a FrameLayout for the cast below.
        missingId: {
            id = R.id.rv_speed;
            RecyclerView rvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (rvSpeed == null) {
                break missingId;
            }

            return new DialogSpeedRightBinding((FrameLayout) rootView, rvSpeed);
        }
        // getResourceName resolves the int ID to its full resource name for the message text.
        String missingId = rootView.getResources().getResourceName(id);
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
