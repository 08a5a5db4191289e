/*
 * Binds the dialog_report layout to typed fields. inflate expands AppLayouts.dialog_report and
 * hands the root to bind, which looks up the five report TextViews by ID and wraps them, with the
 * root, in one holder of final fields. Callers then reach the views through those fields and
 * getRoot, and no lookup is repeated after construction.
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

import com.dorvofen.xytx.film.R;

import app.ads.AppLayouts;
import app.ads.NullChecks;

/**
 * Binding for dialog_report: the five report reasons.
 */
public final class DialogReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvReport1;

    @NonNull
    public final TextView tvReport2;

    @NonNull
    public final TextView tvReport3;

    @NonNull
    public final TextView tvReport4;

    @NonNull
    public final TextView tvReport5;

    /**
     * Only bind calls this, and only after every view has been found, so no field is null once the
     * holder exists.
     */
    private DialogReportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReport1, @NonNull TextView tvReport2, @NonNull TextView tvReport3, @NonNull TextView tvReport4, @NonNull TextView tvReport5) {
        this.rootView = rootView;
        this.tvReport1 = tvReport1;
        this.tvReport2 = tvReport2;
        this.tvReport3 = tvReport3;
        this.tvReport4 = tvReport4;
        this.tvReport5 = tvReport5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only for layout parameters, and the root is attached by
     * hand afterwards. parent must be non-null when attachToParent is true, because addView is
     * called on it.
     */
    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppLayouts.dialog_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReportBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming the first
        // missing view. For example, if tv_report1 and tv_report2 exist but tv_report3 does not,
        // the message names tv_report3 and tv_report4 is never searched.
        missingId: {
            id = R.id.tv_report1;
            TextView tvReport1 = ViewBindings.findChildViewById(rootView, id);
            if (tvReport1 == null) {
                break missingId;
            }

            id = R.id.tv_report2;
            TextView tvReport2 = ViewBindings.findChildViewById(rootView, id);
            if (tvReport2 == null) {
                break missingId;
            }

            id = R.id.tv_report3;
            TextView tvReport3 = ViewBindings.findChildViewById(rootView, id);
            if (tvReport3 == null) {
                break missingId;
            }

            id = R.id.tv_report4;
            TextView tvReport4 = ViewBindings.findChildViewById(rootView, id);
            if (tvReport4 == null) {
                break missingId;
            }

            id = R.id.tv_report5;
            TextView tvReport5 = ViewBindings.findChildViewById(rootView, id);
            if (tvReport5 == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type fails here with
            // a ClassCastException.
            return new DialogReportBinding((LinearLayout) rootView, tvReport1, tvReport2, tvReport3, tvReport4, tvReport5);
        }
        // Reached only through a break; getResourceName turns the int ID into a readable name such
        // as <package>:id/tv_report3 for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
