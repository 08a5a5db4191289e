/*
 * Corner size for Material shapes that scales with the bounds it is given: the shorter side of the
 * rectangle times a fixed fraction. Equality and hashing depend only on that fraction, and
 * toString shows it as a whole percentage.
 */
package app.ads;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class PercentCorner implements CornerSize {
    public final float percent;

    public PercentCorner(float percent) {
        this.percent = percent;
    }

    public float getPercent() {
        return this.percent;
    }

    @Override
    public float getCornerSize(RectF rectF) {
        // For a 200 by 100 rectangle and percent 0.25, the shorter side is 100, so the corner size
        // is 100 * 0.25 = 25.
        return minSide(rectF) * this.percent;
    }

    private static float minSide(RectF rectF) {
        return Math.min(rectF.width(), rectF.height());
    }

    @Override
    public int hashCode() {
        Object[] objectArray = new Object[]{Float.valueOf(this.percent)};
        return Arrays.hashCode(objectArray);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PercentCorner)) {
            return false;
        }
        PercentCorner percentCorner = (PercentCorner)object;
        return this.percent == percentCorner.percent;
    }

    @Override
    public String toString() {
        // The cast truncates toward zero after scaling by 100, so 0.255 prints as 25% and 1.0 as
        // 100%.
        return (int)(this.getPercent() * 100.0f) + "%";
    }
}
