/*
 * Binds the player controller layout, a FrameLayout root holding sixteen required views, to final
 * fields in one pass. inflate expands AppLayouts.layout_player_controller and hands the root to
 * bind. bind looks up each view by ID in a fixed order: the top bar first, then the centre
 * play/pause, then the progress row and the landscape group. If any one is absent the whole
 * binding fails and no partial holder is returned, so every field a caller reads is set. The
 * portrait and landscape controls are all bound at once, and this class never changes their
 * visibility.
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
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.R;

import app.ads.AppLayouts;
import app.ads.NullChecks;

/**
 * Binding for layout_player_controller: the player's controls: a top bar, play/pause, and a bottom
 * progress row with its landscape controls.
 */
public final class LayoutPlayerControllerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Bound separately from btnBack, titleTxt and btnMore; bind finds each by ID under the root
     * and never checks which container holds them.
     */
    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView titleTxt;

    @NonNull
    public final ImageView btnMore;

    @NonNull
    public final ImageView btnPlayPause;

    @NonNull
    public final LinearLayout llProgress;

    @NonNull
    public final TextView tvCurrent;

    /**
     * A Media3 DefaultTimeBar; the view with ID time_bar must be of that type, or the assignment
     * in bind fails with a ClassCastException.
     */
    @NonNull
    public final DefaultTimeBar timeBar;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final ImageView btnFullscreen;

    @NonNull
    public final LinearLayout llLandscapeController;

    @NonNull
    public final ImageView btnPlayPauseLandscape;

    @NonNull
    public final ImageView btnNextLandscape;

    /**
     * btnQuality, btnSpeed and btnEpisode are typed as TextView, unlike the ImageView buttons, so
     * their IDs must name TextViews or subclasses.
     */
    @NonNull
    public final TextView btnQuality;

    @NonNull
    public final TextView btnSpeed;

    @NonNull
    public final TextView btnEpisode;

    /**
     * Private; the only caller is bind, which passes the seventeen views in field order once all
     * sixteen lookups have succeeded.
     */
    private LayoutPlayerControllerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout topBar, @NonNull ImageView btnBack, @NonNull TextView titleTxt, @NonNull ImageView btnMore, @NonNull ImageView btnPlayPause, @NonNull LinearLayout llProgress, @NonNull TextView tvCurrent, @NonNull DefaultTimeBar timeBar, @NonNull TextView tvTotal, @NonNull ImageView btnFullscreen, @NonNull LinearLayout llLandscapeController, @NonNull ImageView btnPlayPauseLandscape, @NonNull ImageView btnNextLandscape, @NonNull TextView btnQuality, @NonNull TextView btnSpeed, @NonNull TextView btnEpisode) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.btnBack = btnBack;
        this.titleTxt = titleTxt;
        this.btnMore = btnMore;
        this.btnPlayPause = btnPlayPause;
        this.llProgress = llProgress;
        this.tvCurrent = tvCurrent;
        this.timeBar = timeBar;
        this.tvTotal = tvTotal;
        this.btnFullscreen = btnFullscreen;
        this.llLandscapeController = llLandscapeController;
        this.btnPlayPauseLandscape = btnPlayPauseLandscape;
        this.btnNextLandscape = btnNextLandscape;
        this.btnQuality = btnQuality;
        this.btnSpeed = btnSpeed;
        this.btnEpisode = btnEpisode;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout parameters only, and the root is attached by hand afterwards. That
     * needs a non-null parent whenever attachToParent is true. Attachment happens before bind, so
     * a failing lookup leaves the root already added.
     */
    @NonNull
    public static LayoutPlayerControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppLayouts.layout_player_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlayerControllerBinding bind(@NonNull View rootView) {
        int id;
        // Sixteen lookups run in a fixed order, each setting id first, and the first null breaks
        // out of the block. For example, a layout that has everything up to btn_quality but lacks
        // btn_quality reports btn_quality, and btn_speed and btn_episode are never searched.
        missingId: {
            id = R.id.top_bar;
            LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.title_txt;
            TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
            if (titleTxt == null) {
                break missingId;
            }

            id = R.id.btn_more;
            ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.btn_play_pause;
            ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayPause == null) {
                break missingId;
            }

            id = R.id.ll_progress;
            LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
            if (llProgress == null) {
                break missingId;
            }

            id = R.id.tv_current;
            TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrent == null) {
                break missingId;
            }

            id = R.id.time_bar;
            DefaultTimeBar timeBar = ViewBindings.findChildViewById(rootView, id);
            if (timeBar == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.btn_fullscreen;
            ImageView btnFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (btnFullscreen == null) {
                break missingId;
            }

            // The landscape views are required like all the others, because bind has no optional
            // lookups; every variant of the layout must contain them.
            id = R.id.ll_landscape_controller;
            LinearLayout llLandscapeController = ViewBindings.findChildViewById(rootView, id);
            if (llLandscapeController == null) {
                break missingId;
            }

            id = R.id.btn_play_pause_landscape;
            ImageView btnPlayPauseLandscape = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayPauseLandscape == null) {
                break missingId;
            }

            id = R.id.btn_next_landscape;
            ImageView btnNextLandscape = ViewBindings.findChildViewById(rootView, id);
            if (btnNextLandscape == null) {
                break missingId;
            }

            id = R.id.btn_quality;
            TextView btnQuality = ViewBindings.findChildViewById(rootView, id);
            if (btnQuality == null) {
                break missingId;
            }

            id = R.id.btn_speed;
            TextView btnSpeed = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeed == null) {
                break missingId;
            }

            id = R.id.btn_episode;
            TextView btnEpisode = ViewBindings.findChildViewById(rootView, id);
            if (btnEpisode == null) {
                break missingId;
            }

            // Reached only after all sixteen views were found; the root is cast to FrameLayout,
            // which the layout's top element must be.
            return new LayoutPlayerControllerBinding((FrameLayout) rootView, topBar, btnBack, titleTxt, btnMore, btnPlayPause, llProgress, tvCurrent, timeBar, tvTotal, btnFullscreen, llLandscapeController, btnPlayPauseLandscape, btnNextLandscape, btnQuality, btnSpeed, btnEpisode);
        }
        // Turns the int ID left by the break into its resource name for the message; the return
        // null below is reached only if NullChecks.throwNullPointer returns.
        String missingId = rootView.getResources().getResourceName(id);
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
