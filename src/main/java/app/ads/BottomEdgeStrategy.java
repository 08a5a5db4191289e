/*
 * Moves a view vertically toward the bottom edge, with direction code 1 and base offset 0. Offsets
 * go to translationY unchanged, so positive values move the view down.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class BottomEdgeStrategy extends EdgeStrategy {

    @Override // app.ads.EdgeStrategy
    public int getMarginSize(View view, ViewGroup.MarginLayoutParams lp) {
        // The size is the measured height plus the bottom margin; for example, 150 + 16 gives 166.
        return view.getMeasuredHeight() + lp.bottomMargin;
    }

    @Override // app.ads.EdgeStrategy
    public int getDirection() {
        return 1;
    }

    @Override // app.ads.EdgeStrategy
    public void setTranslation(View view, int offset) {
        view.setTranslationY(offset);
    }

    @Override // app.ads.EdgeStrategy
    public ViewPropertyAnimator animateTranslation(View view, int offset) {
        return view.animate().translationY(offset);
    }

    @Override // app.ads.EdgeStrategy
    public int getBaseOffset() {
        return 0;
    }
}
