// Stand-in for BlurView (eightbitlab.com.blurview), used because no registry serves it; written from this app's calls, not the vendor's code.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that draws no blur: setBlurTarget and the chained setters only store their values
 * and return this view so the chain keeps working. In place of the blur it fills itself with the
 * overlay colour made opaque, under its children, so nothing beneath it can be read.
 */
public class BlurView extends FrameLayout {
    private BlurTarget blurTarget;
    private Drawable frameClearDrawable;
    private float blurRadius;
    private int overlayColor;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView setBlurTarget(BlurTarget target) {
        this.blurTarget = target;
        return this;
    }

    public BlurView setFrameClearDrawable(Drawable drawable) {
        this.frameClearDrawable = drawable;
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        this.blurRadius = radius;
        return this;
    }

    public BlurView setOverlayColor(int color) {
        this.overlayColor = color;
        invalidate();
        return this;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The library draws the blurred target tinted by this colour, but here the alpha is forced
        // to 0xFF, so 0x80FFFFFF paints as solid 0xFFFFFFFF.
        canvas.drawColor(overlayColor | 0xFF000000);
        super.dispatchDraw(canvas);
    }
}
