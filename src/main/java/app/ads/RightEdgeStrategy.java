/*
 * Moves a view horizontally toward the right edge, with direction code 0 and base offset 0.
 * Offsets go to translationX unchanged, so positive values move the view right.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class RightEdgeStrategy extends EdgeStrategy {

    @Override // app.ads.EdgeStrategy
    public int getMarginSize(View view, ViewGroup.MarginLayoutParams lp) {
        // The size is the measured width plus the right margin; for example, 300 + 12 gives 312.
        return view.getMeasuredWidth() + lp.rightMargin;
    }

    @Override // app.ads.EdgeStrategy
    public int getDirection() {
        return 0;
    }

    @Override // app.ads.EdgeStrategy
    public void setTranslation(View view, int offset) {
        view.setTranslationX(offset);
    }

    @Override // app.ads.EdgeStrategy
    public ViewPropertyAnimator animateTranslation(View view, int offset) {
        return view.animate().translationX(offset);
    }

    @Override // app.ads.EdgeStrategy
    public int getBaseOffset() {
        return 0;
    }
}
