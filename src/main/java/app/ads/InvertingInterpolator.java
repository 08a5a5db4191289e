/*
 * Wraps a TimeInterpolator and returns 1 minus its value, so a linear delegate at input 0.25
 * yields 0.75 and the animation runs from end to start. maybeInvert wraps only when asked.
 */
package app.ads;

import android.animation.TimeInterpolator;

public class InvertingInterpolator implements TimeInterpolator {
    public static TimeInterpolator maybeInvert(boolean shouldInvert, TimeInterpolator delegate) {
        return shouldInvert ? new InvertingInterpolator(delegate) : delegate;
    }

    public final TimeInterpolator delegate;

    public InvertingInterpolator(TimeInterpolator delegate) {
        this.delegate = delegate;
    }

    @Override
    public float getInterpolation(float input) {
        return 1f - this.delegate.getInterpolation(input);
    }
}
