/*
 * Wraps the fragment_player_tool layout, whose root is a ConstraintLayout and which exposes no
 * child views, so the binding carries only its root.
 */
package com.dorvofen.xytx.film.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ads.AppLayouts;
import app.ads.NullChecks;

public final class FragmentPlayerToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentPlayerToolBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root; attaching to a non-null
    // parent is done by hand when asked.
    View root = inflater.inflate(AppLayouts.fragment_player_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerToolBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since there are no children to look up; a non-null root
    // of another type still fails at the cast below.
    if (rootView == null) {
      NullChecks.throwNullPointer("rootView");
      return null;
    }

    return new FragmentPlayerToolBinding((ConstraintLayout) rootView);
  }
}
