/*
 * Binds video_item_episode, a ConstraintLayout root with one required TextView child for the
 * episode label. inflate produces the root and bind locates tv_episode by id beneath it. If found,
 * bind returns a binding holding both views; otherwise it looks up the id's resource name and
 * passes a "Missing required view" message to NullChecks.throwNullPointer.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.AppLayouts;
import app.ads.NullChecks;
import app.ads.ViewIds;

public final class VideoItemEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEpisode;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private VideoItemEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEpisode) {
    this.rootView = rootView;
    this.tvEpisode = tvEpisode;
  }

  @NonNull
  public static VideoItemEpisodeBinding bind(@NonNull View view) {
    int id;
    // With a single lookup, the labeled block has only one exit, so the error path always refers
    // to tv_episode.
    missingId: {
      id = ViewIds.tv_episode;
      TextView tvEpisode = ViewBindings.findChildViewById(view, id);
      if (tvEpisode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw a
      // ClassCastException.
      return new VideoItemEpisodeBinding((ConstraintLayout) view, tvEpisode);
    }
    String missingId = view.getResources().getResourceName(id);
    NullChecks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static VideoItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.video_item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
