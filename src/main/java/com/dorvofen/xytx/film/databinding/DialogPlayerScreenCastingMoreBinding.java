/*
 * Wraps the screen-casting dialog layout (LinearLayout root) and gives typed access to an
 * ImageView, a ProgressBar and a TextView. Both inflate overloads inflate
 * dialog_player_screen_casting_more and then call bind. bind looks up iv_cache_close, progress_bar
 * and tv_search_result in that order and constructs the holder only when all three are found.
 * Otherwise it reports the first missing id's resource name through NullChecks.throwNullPointer.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvofen.xytx.film.R;

import app.ads.AppLayouts;
import app.ads.NullChecks;

/**
 * Binding for dialog_player_screen_casting_more: the casting sheet: a close button, a search
 * progress bar and the search result text.
 */
public final class DialogPlayerScreenCastingMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is typed as ImageView, so any view with id iv_cache_close must be an ImageView or
     * subclass, or bind throws ClassCastException at the assignment.
     */
    @NonNull
    public final ImageView ivCacheClose;

    /**
     * This ProgressBar is only exposed here; this class never changes its visibility or progress.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvSearchResult;

    /**
     * The constructor is private, so bind is the only way to get an instance, and every field is
     * non-null.
     */
    private DialogPlayerScreenCastingMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCacheClose, @NonNull ProgressBar progressBar, @NonNull TextView tvSearchResult) {
        this.rootView = rootView;
        this.ivCacheClose = ivCacheClose;
        this.progressBar = progressBar;
        this.tvSearchResult = tvSearchResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPlayerScreenCastingMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlayerScreenCastingMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout params here (attachToRoot false). Attaching happens
        // below, and parent must be non-null if attachToParent is true.
        View root = inflater.inflate(AppLayouts.dialog_player_screen_casting_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlayerScreenCastingMoreBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block past the return, with id naming that view. For
        // example, if iv_cache_close is found but progress_bar is not, tv_search_result is never
        // looked up and the message names progress_bar.
        missingId: {
            id = R.id.iv_cache_close;
            ImageView ivCacheClose = ViewBindings.findChildViewById(rootView, id);
            if (ivCacheClose == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_search_result;
            TextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchResult == null) {
                break missingId;
            }

            // The cast requires the root of the casting dialog layout to be a LinearLayout.
            return new DialogPlayerScreenCastingMoreBinding((LinearLayout) rootView, ivCacheClose, progressBar, tvSearchResult);
        }
        // The numeric id is converted to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // This is reached only if throwNullPointer returns normally.
        return null;
    }
}
