/*
 * Wraps an inflated disclaimer layout whose root is a LinearLayout and gives typed access to its
 * text view and its MaterialButton. Both inflate overloads end in bind. bind looks up each child
 * by id in a fixed order and builds the holder only when every lookup succeeds. Otherwise it
 * passes the resource name of the first missing id to NullChecks.throwNullPointer. The views are
 * held in final fields, so they are looked up once per binding.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import com.dorvofen.xytx.film.R;

import app.ads.AppLayouts;
import app.ads.NullChecks;

/**
 * Binding for activity_disclaimer: the disclaimer text and the complaint button.
 */
public final class ActivityDisclaimerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final MaterialButton tvComplaint;

    /**
     * The constructor is private, so instances come only from bind, and every field is a view that
     * was actually found.
     */
    private ActivityDisclaimerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull MaterialButton tvComplaint) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvComplaint = tvComplaint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. Attaching, if asked for, happens separately below, and
        // then parent must be non-null.
        View root = inflater.inflate(AppLayouts.activity_disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDisclaimerBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block, skipping the return and leaving id holding the
        // absent view's id. For example, if tv_content is found but tv_complaint is not, id is
        // R.id.tv_complaint and the message names that resource.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_complaint;
            MaterialButton tvComplaint = ViewBindings.findChildViewById(rootView, id);
            if (tvComplaint == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new ActivityDisclaimerBinding((LinearLayout) rootView, tvContent, tvComplaint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // This is reached only if throwNullPointer returns instead of throwing.
        return null;
    }
}
