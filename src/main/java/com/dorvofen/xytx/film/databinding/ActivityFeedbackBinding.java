/*
 * Wraps an inflated feedback layout (LinearLayout root) and exposes two AppCompatEditText fields,
 * a MaterialButton and two FrameLayout containers as typed, final references. Either inflate
 * overload inflates activity_feedback and then delegates to bind. bind resolves the five children
 * one by one in declaration order and constructs the holder only when all five exist. On the first
 * miss, the resource name of that id is passed to NullChecks.throwNullPointer.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import com.dorvofen.xytx.film.R;

import app.ads.AppLayouts;
import app.ads.NullChecks;

/**
 * Binding for activity_feedback: the feedback and contact fields, the submit button, a banner and a native ad slot.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText etSuggestionContent;

    @NonNull
    public final AppCompatEditText etAddress;

    @NonNull
    public final MaterialButton tvSubmitFeedback;

    /**
     * This is a plain FrameLayout container. This class only hands it out; what is placed inside
     * is decided by callers.
     */
    @NonNull
    public final FrameLayout bannerAdView;

    @NonNull
    public final FrameLayout nativeAdView;

    /**
     * The constructor is private, so bind is the only path to an instance. Its argument order
     * mirrors the lookup order in bind.
     */
    private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etSuggestionContent, @NonNull AppCompatEditText etAddress, @NonNull MaterialButton tvSubmitFeedback, @NonNull FrameLayout bannerAdView, @NonNull FrameLayout nativeAdView) {
        this.rootView = rootView;
        this.etSuggestionContent = etSuggestionContent;
        this.etAddress = etAddress;
        this.tvSubmitFeedback = tvSubmitFeedback;
        this.bannerAdView = bannerAdView;
        this.nativeAdView = nativeAdView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so it carries no parent-derived layout params
        // until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params (attachToRoot false). Adding
        // to parent is done explicitly when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(AppLayouts.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out of this block with id set to the view that was not found.
        // For example, if both fields exist but tv_submit_feedback is absent, lookups stop there
        // and banner_ad_view is never checked.
        missingId: {
            id = R.id.et_suggestion_content;
            // The result is cast to AppCompatEditText at this assignment. A view with this id but
            // of another type fails with ClassCastException rather than reaching the missing-view
            // path.
            AppCompatEditText etSuggestionContent = ViewBindings.findChildViewById(rootView, id);
            if (etSuggestionContent == null) {
                break missingId;
            }

            id = R.id.et_address;
            AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.tv_submit_feedback;
            MaterialButton tvSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitFeedback == null) {
                break missingId;
            }

            id = R.id.banner_ad_view;
            FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdView == null) {
                break missingId;
            }

            id = R.id.native_ad_view;
            FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout.
            return new ActivityFeedbackBinding((LinearLayout) rootView, etSuggestionContent, etAddress, tvSubmitFeedback, bannerAdView, nativeAdView);
        }
        // getResourceName turns the integer id into its full resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Only reached if throwNullPointer returns normally.
        return null;
    }
}
