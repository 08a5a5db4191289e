/*
 * Translates a SideSheetBehavior's state into horizontal offsets, margins and release decisions
 * for a sheet whose hidden position is its largest left coordinate. The parent's right edge and
 * right margins serve as references. The hidden offset and the expanded offset (hidden minus two
 * values from the behavior, floored at 0) feed the slide fraction, the release midpoint and the
 * min and max positions.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetOffsetCalculator extends SheetDelegate {
    public final SideSheetBehavior<?> behavior;

    public SideSheetOffsetCalculator(SideSheetBehavior<?> behavior) {
        this.behavior = behavior;
    }

    @Override
    public float calculateSlideOffset(int left) {
        // Runs linearly from 0 at the hidden offset to 1 at the expanded offset. With hidden 1000
        // and expanded 700, a left of 850 gives 150 / 300 = 0.5.
        return (float) (getHiddenOffset() - left) / (getHiddenOffset() - getExpandedOffset());
    }

    @Override
    public int getSiblingMargin(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.rightMargin;
    }

    @Override
    public int getAdjacentMargin(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.rightMargin;
    }

    @Override
    public int getExpandedOffset() {
        return Math.max(0, getHiddenOffset() - behavior.O000O0O0O0O0OO0OO0O() - behavior.O000O0O0O0OO00OO0OO());
    }

    @Override
    public int getHiddenOffset() {
        return behavior.O000O0O0O0OO0O0O0OO();
    }

    @Override
    public int getMaxHorizontalPosition() {
        return behavior.O000O0O0O0OO0O0O0OO();
    }

    @Override
    public int getMinHorizontalPosition() {
        return getExpandedOffset();
    }

    @Override
    public int getSheetEdge() {
        return 0;
    }

    @Override
    public int getOuterEdge(View child) {
        return child.getLeft() - behavior.O000O0O0O0OO00OO0OO();
    }

    @Override
    public int getParentEdge(CoordinatorLayout parent) {
        return parent.getRight();
    }

    @Override
    public void setSiblingMargin(ViewGroup.MarginLayoutParams layoutParams, int marginLeft) {
        layoutParams.rightMargin = marginLeft;
    }

    @Override
    public void updateSiblingLayoutParams(ViewGroup.MarginLayoutParams layoutParams, int marginLeft, int marginRight) {
        int maxLeft = behavior.O000O0O0O0OO0O0O0OO();
        // Only a left position at or before the hidden offset writes a margin, so the right margin
        // is never negative; 700 against 1000 gives 300.
        if (marginLeft <= maxLeft) {
            layoutParams.rightMargin = maxLeft - marginLeft;
        }
    }

    @Override
    public boolean isReleasedCloseToHiddenOffset(View child) {
        // Compares against the midpoint. With 1000 and 700, a left of 900 is past 850 and counts
        // as close to hidden.
        return child.getLeft() > (getHiddenOffset()
                + getExpandedOffset()) / 2;
    }

    @Override
    public boolean isExpandingOutwards(float xVelocity) {
        // Negative velocity means moving left, toward the expanded offset.
        return xVelocity < 0f;
    }

    @Override
    public boolean isSwipeSignificant(float velocityX, float velocityY) {
        return SwipeUtils.isMostlyHorizontal(velocityX, velocityY) && Math.abs(velocityX) > behavior.O000O0O0O0OO0O0OO0O();
    }

    @Override
    public boolean shouldHide(View child, float xVelocity) {
        return Math.abs(child.getRight() + xVelocity * behavior.O000O0O0O0O0OOOO00O())
                > behavior.O000O0O0O0O0OOOO0O0();
    }
}
