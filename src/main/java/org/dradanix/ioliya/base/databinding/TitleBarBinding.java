/*
 * View binding for title_bar: inflate creates the layout, and bind looks up the four child views
 * by id and keeps them as fields so callers skip findViewById. bind fails fast with a
 * NullPointerException naming title_bar when any of the four is missing. A layout change that
 * drops or renames one of those ids therefore surfaces on the first bind, not on first use.
 */
package org.dradanix.ioliya.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dorvofen.xytx.film.R;

/**
 * The title bar: a status bar spacer, a back button, the centred title and a right-hand action.
 */
public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatTextView actvCenterTitle;

  @NonNull
  public final AppCompatTextView actvRightText;

  @NonNull
  public final View viewStatusBar;

  private TitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView acivBack,
      @NonNull AppCompatTextView actvCenterTitle, @NonNull AppCompatTextView actvRightText,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.actvCenterTitle = actvCenterTitle;
    this.actvRightText = actvRightText;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not applied until it is added to a view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and then added to the parent when attachToParent is true; the parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // These ids must exist in title_bar. findViewById returns null for a missing id, and the check
    // below catches it.
    AppCompatImageView acivBack = rootView.findViewById(R.id.aciv_back);
    AppCompatTextView actvCenterTitle = rootView.findViewById(R.id.actv_center_title);
    AppCompatTextView actvRightText = rootView.findViewById(R.id.actv_right_text);
    View viewStatusBar = rootView.findViewById(R.id.view_status_bar);
    if (acivBack == null || actvCenterTitle == null || actvRightText == null || viewStatusBar == null) {
      throw new NullPointerException("Missing required view in title_bar");
    }
    // The root must be a ConstraintLayout, or this cast throws.
    return new TitleBarBinding((ConstraintLayout) rootView, acivBack, actvCenterTitle,
        actvRightText, viewStatusBar);
  }
}
