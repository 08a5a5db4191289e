/*
 * Wraps the video screen layout (LinearLayout root) and exposes 33 typed child views covering the
 * video box, its overlay layers, the info and action row, three RecyclerViews and an ATNativeView.
 * Both inflate overloads inflate activity_player_video and pass the root to bind. bind looks up
 * all 33 ids in the fixed order of the field declarations and builds the holder only if every one
 * is present. The first absent id stops the chain, and its resource name is passed to
 * NullChecks.throwNullPointer.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeView;
import com.dorvofen.xytx.film.player.PlayerControllerView;
import com.dorvofen.xytx.film.R;

import app.ads.AppLayouts;
import app.ads.NullChecks;

/**
 * Binding for activity_player_video: the video box (player, gestures, controller, loading, timeout
 * and time-expired layers) above the film's name, actions, lines, episodes, a native ad and
 * recommendations.
 */
public final class ActivityPlayerVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the FrameLayout that contains the video area. It is found by id anywhere under the
     * root, not only among direct children.
     */
    @NonNull
    public final FrameLayout flVideoContainer;

    /**
     * This is a media3 PlayerView. Any view with this id must be a PlayerView or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final PlayerView playerView;

    /**
     * This is typed as plain View, so the layout may use any view class for gesture_view without
     * breaking bind.
     */
    @NonNull
    public final View gestureView;

    /**
     * Despite its name, this is bound as a TextView, so the layout element with this id must be a
     * TextView or a subclass.
     */
    @NonNull
    public final TextView layoutDisclaimer;

    /**
     * Brightness, volume and seek each come as a LinearLayout paired with the TextView bound just
     * after it. Seek has a second text view, seekTargetTxt.
     */
    @NonNull
    public final LinearLayout brightnessLayout;

    @NonNull
    public final TextView brightnessTxt;

    @NonNull
    public final LinearLayout volumeLayout;

    @NonNull
    public final TextView volumeTxt;

    @NonNull
    public final LinearLayout seekLayout;

    @NonNull
    public final TextView seekTxt;

    @NonNull
    public final TextView seekTargetTxt;

    /**
     * This is the project's own PlayerControllerView, so the layout must use that class (or a
     * subclass) for controller_root.
     */
    @NonNull
    public final PlayerControllerView controllerRoot;

    /**
     * This ProgressBar is looked up like the other views; this class sets no visibility on it.
     */
    @NonNull
    public final ProgressBar loadingView;

    /**
     * The timeout layer is a LinearLayout bound together with a tip text and two TextView buttons,
     * btnRetry and btnSwitchLine, all required.
     */
    @NonNull
    public final LinearLayout timeoutLayout;

    @NonNull
    public final TextView tvTimeoutTip;

    @NonNull
    public final TextView btnRetry;

    @NonNull
    public final TextView btnSwitchLine;

    /**
     * The time-expired layer is a LinearLayout with the TextViews btnWatchAdForTime and
     * btnOpenVip. All three must exist even if the layer is never shown.
     */
    @NonNull
    public final LinearLayout layoutTimeExpired;

    @NonNull
    public final TextView btnWatchAdForTime;

    @NonNull
    public final TextView btnOpenVip;

    /**
     * From here on, the fields come from the section below the video box: name, label and
     * introduction texts, then the row of action TextViews.
     */
    @NonNull
    public final TextView tvVideoName;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvIntroduce;

    @NonNull
    public final TextView tvCollection;

    @NonNull
    public final TextView tvTouPing;

    @NonNull
    public final TextView tvShareVideo;

    @NonNull
    public final TextView tvCacheVideo;

    @NonNull
    public final TextView tvFullScreen;

    /**
     * The three RecyclerViews (rvPlayerCloudSource, rvEpisode, rvRecommend) are bound without
     * adapters or layout managers; callers must attach those.
     */
    @NonNull
    public final RecyclerView rvPlayerCloudSource;

    @NonNull
    public final TextView tvEpisodeSelect;

    @NonNull
    public final RecyclerView rvEpisode;

    /**
     * This is an ATNativeView from the com.anythink native ad API. A view with id native_ad_view2
     * of any other class fails the typed assignment in bind.
     */
    @NonNull
    public final ATNativeView nativeAdView2;

    @NonNull
    public final RecyclerView rvRecommend;

    /**
     * The constructor is private, and its 34 parameters follow the same order as the lookups and
     * the field declarations. Adding a view means updating the field, this signature, the lookup
     * chain and the final constructor call together.
     */
    private ActivityPlayerVideoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flVideoContainer, @NonNull PlayerView playerView, @NonNull View gestureView, @NonNull TextView layoutDisclaimer, @NonNull LinearLayout brightnessLayout, @NonNull TextView brightnessTxt, @NonNull LinearLayout volumeLayout, @NonNull TextView volumeTxt, @NonNull LinearLayout seekLayout, @NonNull TextView seekTxt, @NonNull TextView seekTargetTxt, @NonNull PlayerControllerView controllerRoot, @NonNull ProgressBar loadingView, @NonNull LinearLayout timeoutLayout, @NonNull TextView tvTimeoutTip, @NonNull TextView btnRetry, @NonNull TextView btnSwitchLine, @NonNull LinearLayout layoutTimeExpired, @NonNull TextView btnWatchAdForTime, @NonNull TextView btnOpenVip, @NonNull TextView tvVideoName, @NonNull TextView tvLabel, @NonNull TextView tvIntroduce, @NonNull TextView tvCollection, @NonNull TextView tvTouPing, @NonNull TextView tvShareVideo, @NonNull TextView tvCacheVideo, @NonNull TextView tvFullScreen, @NonNull RecyclerView rvPlayerCloudSource, @NonNull TextView tvEpisodeSelect, @NonNull RecyclerView rvEpisode, @NonNull ATNativeView nativeAdView2, @NonNull RecyclerView rvRecommend) {
        this.rootView = rootView;
        this.flVideoContainer = flVideoContainer;
        this.playerView = playerView;
        this.gestureView = gestureView;
        this.layoutDisclaimer = layoutDisclaimer;
        this.brightnessLayout = brightnessLayout;
        this.brightnessTxt = brightnessTxt;
        this.volumeLayout = volumeLayout;
        this.volumeTxt = volumeTxt;
        this.seekLayout = seekLayout;
        this.seekTxt = seekTxt;
        this.seekTargetTxt = seekTargetTxt;
        this.controllerRoot = controllerRoot;
        this.loadingView = loadingView;
        this.timeoutLayout = timeoutLayout;
        this.tvTimeoutTip = tvTimeoutTip;
        this.btnRetry = btnRetry;
        this.btnSwitchLine = btnSwitchLine;
        this.layoutTimeExpired = layoutTimeExpired;
        this.btnWatchAdForTime = btnWatchAdForTime;
        this.btnOpenVip = btnOpenVip;
        this.tvVideoName = tvVideoName;
        this.tvLabel = tvLabel;
        this.tvIntroduce = tvIntroduce;
        this.tvCollection = tvCollection;
        this.tvTouPing = tvTouPing;
        this.tvShareVideo = tvShareVideo;
        this.tvCacheVideo = tvCacheVideo;
        this.tvFullScreen = tvFullScreen;
        this.rvPlayerCloudSource = rvPlayerCloudSource;
        this.tvEpisodeSelect = tvEpisodeSelect;
        this.rvEpisode = rvEpisode;
        this.nativeAdView2 = nativeAdView2;
        this.rvRecommend = rvRecommend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayerVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root carries no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to produce layout params (attachToRoot false). Attaching is done
        // explicitly below, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(AppLayouts.activity_player_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayerVideoBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup that returns null breaks out of this labelled block with id still set to
        // the failing view. For example, if both btn_retry and btn_open_vip are absent, the
        // message names btn_retry because it is checked first.
        missingId: {
            id = R.id.fl_video_container;
            FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (flVideoContainer == null) {
                break missingId;
            }

            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.gesture_view;
            // findChildViewById searches the subtree under rootView, so views nested inside
            // fl_video_container are found as well as top-level ones.
            View gestureView = ViewBindings.findChildViewById(rootView, id);
            if (gestureView == null) {
                break missingId;
            }

            id = R.id.layout_disclaimer;
            TextView layoutDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (layoutDisclaimer == null) {
                break missingId;
            }

            id = R.id.brightness_layout;
            LinearLayout brightnessLayout = ViewBindings.findChildViewById(rootView, id);
            if (brightnessLayout == null) {
                break missingId;
            }

            id = R.id.brightness_txt;
            TextView brightnessTxt = ViewBindings.findChildViewById(rootView, id);
            if (brightnessTxt == null) {
                break missingId;
            }

            id = R.id.volume_layout;
            LinearLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
            if (volumeLayout == null) {
                break missingId;
            }

            id = R.id.volume_txt;
            TextView volumeTxt = ViewBindings.findChildViewById(rootView, id);
            if (volumeTxt == null) {
                break missingId;
            }

            id = R.id.seek_layout;
            LinearLayout seekLayout = ViewBindings.findChildViewById(rootView, id);
            if (seekLayout == null) {
                break missingId;
            }

            id = R.id.seek_txt;
            TextView seekTxt = ViewBindings.findChildViewById(rootView, id);
            if (seekTxt == null) {
                break missingId;
            }

            id = R.id.seek_target_txt;
            TextView seekTargetTxt = ViewBindings.findChildViewById(rootView, id);
            if (seekTargetTxt == null) {
                break missingId;
            }

            id = R.id.controller_root;
            PlayerControllerView controllerRoot = ViewBindings.findChildViewById(rootView, id);
            if (controllerRoot == null) {
                break missingId;
            }

            id = R.id.loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.timeout_layout;
            LinearLayout timeoutLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeoutLayout == null) {
                break missingId;
            }

            id = R.id.tv_timeout_tip;
            TextView tvTimeoutTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeoutTip == null) {
                break missingId;
            }

            id = R.id.btn_retry;
            TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.btn_switch_line;
            TextView btnSwitchLine = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchLine == null) {
                break missingId;
            }

            id = R.id.layout_time_expired;
            LinearLayout layoutTimeExpired = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimeExpired == null) {
                break missingId;
            }

            id = R.id.btn_watch_ad_for_time;
            TextView btnWatchAdForTime = ViewBindings.findChildViewById(rootView, id);
            if (btnWatchAdForTime == null) {
                break missingId;
            }

            id = R.id.btn_open_vip;
            TextView btnOpenVip = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenVip == null) {
                break missingId;
            }

            id = R.id.tv_video_name;
            TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoName == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_introduce;
            TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroduce == null) {
                break missingId;
            }

            id = R.id.tv_collection;
            TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
            if (tvCollection == null) {
                break missingId;
            }

            id = R.id.tv_tou_ping;
            TextView tvTouPing = ViewBindings.findChildViewById(rootView, id);
            if (tvTouPing == null) {
                break missingId;
            }

            id = R.id.tv_share_video;
            TextView tvShareVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvShareVideo == null) {
                break missingId;
            }

            id = R.id.tv_cache_video;
            TextView tvCacheVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvCacheVideo == null) {
                break missingId;
            }

            id = R.id.tv_full_screen;
            TextView tvFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (tvFullScreen == null) {
                break missingId;
            }

            id = R.id.rv_player_cloud_source;
            RecyclerView rvPlayerCloudSource = ViewBindings.findChildViewById(rootView, id);
            if (rvPlayerCloudSource == null) {
                break missingId;
            }

            id = R.id.tv_episode_select;
            TextView tvEpisodeSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvEpisodeSelect == null) {
                break missingId;
            }

            id = R.id.rv_episode;
            RecyclerView rvEpisode = ViewBindings.findChildViewById(rootView, id);
            if (rvEpisode == null) {
                break missingId;
            }

            id = R.id.native_ad_view2;
            // The result is typed as ATNativeView at this assignment, so a layout using a
            // different class for this id throws here, not at the missing-view path.
            ATNativeView nativeAdView2 = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView2 == null) {
                break missingId;
            }

            id = R.id.rv_recommend;
            RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommend == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. All 33 locals are non-null
            // at this point, which matches the NonNull fields.
            return new ActivityPlayerVideoBinding((LinearLayout) rootView, flVideoContainer, playerView, gestureView, layoutDisclaimer, brightnessLayout, brightnessTxt, volumeLayout, volumeTxt, seekLayout, seekTxt, seekTargetTxt, controllerRoot, loadingView, timeoutLayout, tvTimeoutTip, btnRetry, btnSwitchLine, layoutTimeExpired, btnWatchAdForTime, btnOpenVip, tvVideoName, tvLabel, tvIntroduce, tvCollection, tvTouPing, tvShareVideo, tvCacheVideo, tvFullScreen, rvPlayerCloudSource, tvEpisodeSelect, rvEpisode, nativeAdView2, rvRecommend);
        }
        // The integer id is turned into its full resource name so the message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Only reached if throwNullPointer returns instead of throwing.
        return null;
    }
}
