/*
 * Contract for moving a view toward one edge: each subclass gives that edge's size, a direction
 * code, a base offset, and immediate or animated translation.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public abstract class EdgeStrategy {
    public abstract ViewPropertyAnimator animateTranslation(View view, int i);

    public abstract int getBaseOffset();

    public abstract int getDirection();

    public abstract int getMarginSize(View view, ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract void setTranslation(View view, int i);
}
