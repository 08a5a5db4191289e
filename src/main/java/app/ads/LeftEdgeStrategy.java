/*
 * Moves a view horizontally toward the left edge, with direction code 2 and base offset 0. Its
 * size is the measured width plus the left margin.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class LeftEdgeStrategy extends EdgeStrategy {

    @Override // app.ads.EdgeStrategy
    public int getMarginSize(View view, ViewGroup.MarginLayoutParams lp) {
        return view.getMeasuredWidth() + lp.leftMargin;
    }

    @Override // app.ads.EdgeStrategy
    public int getDirection() {
        return 2;
    }

    @Override // app.ads.EdgeStrategy
    public void setTranslation(View view, int offset) {
        // The offset is negated so that a positive value moves the view left: 120 becomes
        // translationX -120. The animated path negates it the same way.
        view.setTranslationX(-offset);
    }

    @Override // app.ads.EdgeStrategy
    public ViewPropertyAnimator animateTranslation(View view, int offset) {
        return view.animate().translationX(-offset);
    }

    @Override // app.ads.EdgeStrategy
    public int getBaseOffset() {
        return 0;
    }
}
