/*
 * Holds the animators and listener sets for a Material SearchBar. The listener sets are
 * LinkedHashSet, so listeners keep their insertion order. animationsEnabled starts true and
 * changes only through its setter. resetSearchBarState finishes any running animation and hides
 * the bar's center view.
 */
package app.ads;

import android.animation.Animator;
import android.view.View;

import com.google.android.material.search.SearchBar;

import java.util.LinkedHashSet;
import java.util.Set;

public class SearchBarAnimator {
  public final Set showListeners = new LinkedHashSet();

  public final Set hideListeners = new LinkedHashSet();

  public final Set stateListeners = new LinkedHashSet();

  public Animator showAnimator;

  public Animator hideAnimator;

  public Animator dismissAnimator;

  public boolean animationsEnabled = true;

  public void setAnimationsEnabled(boolean animationsEnabled) {
    SearchBarAnimator.this.animationsEnabled = animationsEnabled;
  }

  public SearchBarAnimator() {
    super();
    hideAnimator = null;
  }

  /**
   * Animator.end jumps each running animator to its final values, so a later fade starts from the
   * alpha set here. A null showAnimator or dismissAnimator is skipped.
   */
  public void resetSearchBarState(SearchBar searchBar) {
    Animator currentAnimator = showAnimator;
    if (currentAnimator != null) {
      currentAnimator.end();
    }
    Animator dismissAnim = dismissAnimator;
    if (dismissAnim != null) {
      dismissAnim.end();
    }
    View it = searchBar.getCenterView();
    if (it != null) {
      it.setAlpha(0.0F);
    }
  }
}
