/*
 * Implements BlurHost with no effect: draw reports true without touching the canvas, each setter
 * ignores its argument and returns this for chaining, and destroy and release do nothing.
 */
package app.ads;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class NoOpPainter implements BlurHost {
    @Override
    public boolean draw(Canvas canvas) { return true; }

    @Override
    public BlurViewApi setBlurRadius(int radius) { return this; }

    @Override
    public BlurViewApi setDownsampleFactor(float factor) { return this; }

    @Override
    public BlurViewApi setBlurEnabled(boolean enabled) { return this; }

    @Override
    public BlurViewApi setOverlay(Drawable drawable) { return this; }

    @Override
    public void destroy() { }

    @Override
    public void release() { }
}
