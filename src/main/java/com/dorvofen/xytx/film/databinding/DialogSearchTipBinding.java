/*
 * Wraps the dialog_search_tip view tree. inflate expands AppLayouts.dialog_search_tip and passes
 * the root to bind, which resolves the close icon, the tip text, the banner FrameLayout and the
 * look-ad text by ID before building the holder. No holder is made unless all four are found.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Binding for dialog_search_tip: a tip text, a banner slot, a look-ad button and a close button.
 */
public final class DialogSearchTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvTipContent;

    /**
     * Typed as FrameLayout, so the view with ID fl_banner_container must be a FrameLayout or a
     * subclass; otherwise the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final FrameLayout flBannerContainer;

    @NonNull
    public final TextView tvLookAd;

    private DialogSearchTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvTipContent, @NonNull FrameLayout flBannerContainer, @NonNull TextView tvLookAd) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvTipContent = tvTipContent;
        this.flBannerContainer = flBannerContainer;
        this.tvLookAd = tvLookAd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSearchTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Through the one-argument overload, parent is null and attachToParent is false, so the root
     * comes back unattached and has no layout parameters derived from a parent.
     */
    @NonNull
    public static DialogSearchTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppLayouts.dialog_search_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSearchTipBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order iv_close, tv_tip_content, fl_banner_container, tv_look_ad. The
        // first one that returns null breaks out with id still holding that view's ID, and the
        // later lookups are skipped.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_tip_content;
            TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTipContent == null) {
                break missingId;
            }

            id = R.id.fl_banner_container;
            FrameLayout flBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (flBannerContainer == null) {
                break missingId;
            }

            id = R.id.tv_look_ad;
            TextView tvLookAd = ViewBindings.findChildViewById(rootView, id);
            if (tvLookAd == null) {
                break missingId;
            }

            // Only reached when all four lookups succeeded; the root is cast to LinearLayout, so
            // the layout's top element must be one.
            return new DialogSearchTipBinding((LinearLayout) rootView, ivClose, tvTipContent, flBannerContainer, tvLookAd);
        }
        // Builds the error text from the resource name of the ID that failed, for example
        // <package>:id/tv_look_ad when only the last view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if NullChecks.throwNullPointer returns.
        return null;
    }
}
