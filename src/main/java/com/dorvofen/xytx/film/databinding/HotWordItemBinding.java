/*
 * Wraps the hot_word_item layout, whose root is itself the tag TextView, so no child lookup is
 * needed. bind casts the root once and stores it in both rootView and tvTag, which therefore refer
 * to the same object.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ads.AppLayouts;
import app.ads.NullChecks;

public final class HotWordItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public static HotWordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotWordItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(AppLayouts.hot_word_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotWordItemBinding bind(@NonNull View rootView) {
        // A null root goes to NullChecks with the parameter name instead of reaching the casts
        // below.
        if (rootView == null) {
            NullChecks.throwNullPointer("rootView");
            return null;
        }

        // The cast requires the layout root to be a TextView; any other view type fails here with
        // ClassCastException.
        TextView tvTag = (TextView) rootView;
        return new HotWordItemBinding((TextView) rootView, tvTag);
    }

    private HotWordItemBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
