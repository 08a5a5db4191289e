/*
 * View binding for the about-us layout. inflate builds the view tree, and bind looks up the
 * version text, the banner slot and the native ad slot by id, keeping direct references so callers
 * need no findViewById.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Binding for activity_about_us: the version text, a banner slot and a native ad slot.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAppVersion;

    @NonNull
    public final FrameLayout bannerAdView;

    @NonNull
    public final FrameLayout nativeAdView2;

    private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAppVersion, @NonNull FrameLayout bannerAdView, @NonNull FrameLayout nativeAdView2) {
        this.rootView = rootView;
        this.tvAppVersion = tvAppVersion;
        this.bannerAdView = bannerAdView;
        this.nativeAdView2 = nativeAdView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attach set to false and then added by hand, so when
        // attachToParent is true the parent must be non-null.
        View root = inflater.inflate(AppLayouts.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so the first missing view leaves the labeled block
        // holding that view's id, and the error names it.
        missingId: {
            id = R.id.tv_app_version;
            TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
                break missingId;
            }

            id = R.id.banner_ad_view;
            FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdView == null) {
                break missingId;
            }

            id = R.id.native_ad_view2;
            FrameLayout nativeAdView2 = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView2 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so bind only accepts a view whose root is one.
            return new ActivityAboutUsBinding((LinearLayout) rootView, tvAppVersion, bannerAdView, nativeAdView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view by its resource name, such as an entry ending in
        // id/banner_ad_view when the banner slot is absent.
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
