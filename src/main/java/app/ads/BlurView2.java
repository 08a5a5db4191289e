/*
 * Draws a blurred copy of what a BlurTarget renders behind the host view. prepareBlur sizes an
 * offscreen bitmap from the host's measured size through BlurSizeCalculator and wraps it in a
 * BlurCanvas. captureSnapshot paints the backdrop, draws the target through a matrix that maps the
 * host's on-screen area onto that bitmap, and stores the blurred result in blurredBitmap. Pre-draw
 * listeners call updateState and capture again when it reports a change, and drawBlur stretches
 * blurredBitmap back to host size before adding noise and the overlay color. Capture and drawing
 * do nothing until a prepareBlur call with a non-empty size sets ready.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;

import eightbitlab.com.blurview.BlurTarget;

public final class BlurView2 implements BlurHost {
    public final View hostView;
    public final boolean addNoise;
    public final BlurTarget blurTarget;
    public Bitmap bitmap, blurredBitmap;
    public int overlayColor;
    public BlurCanvas blurCanvas;
    public final BlurEngine algorithm;
    public final float downsampleFactor;
    public float blurRadius = 16f;
    public Drawable background;
    public final int[] targetLocation = new int[2];
    public final int[] viewLocation = new int[2];
    /**
     * Start values make the first updateState call report a change, since NaN compares unequal to
     * every float, itself included.
     */
    public int lastTargetId = -1, lastOffsetX = Integer.MIN_VALUE, lastOffsetY = Integer.MIN_VALUE;
    public float lastScaleX = Float.NaN, lastScaleY = Float.NaN, lastRotation = Float.NaN;
    public boolean dirty;
    /**
     * These stay 1 until applyMatrix copies the offset scale, so applyBlur divides the radius by 1
     * until then.
     */
    public float scaledWidth = 1f, scaledHeight = 1f;
    public boolean ready;
    public boolean active = true;

    public BlurView2(View hostView, BlurTarget blurTarget, int overlayColor,
            BlurEngine algorithm, float downsampleFactor, boolean addNoise) {
        this.blurTarget = blurTarget;
        this.hostView = hostView;
        this.overlayColor = overlayColor;
        this.algorithm = algorithm;
        this.downsampleFactor = downsampleFactor;
        this.addNoise = addNoise;
        // destroy removes this listener again; remeasure runs the same sizing with the host's
        // current measured size.
        hostView.addOnAttachStateChangeListener(attachListener);
        prepareBlur(hostView.getMeasuredWidth(), hostView.getMeasuredHeight());        
    }
    
    @Override
    public BlurViewApi setOverlayColor(int overlayColor) {
        if (this.overlayColor != overlayColor) {
            this.overlayColor = overlayColor;
            hostView.invalidate();
        }
        return this;
    }

    public boolean enabled = true;
    @Override
    public BlurViewApi setBlurAutoUpdate(boolean enabled) {
        this.enabled = enabled;
        // Both trees are cleared first so repeated calls never add the listener twice; the host's
        // tree gets it only when its getWindowId result differs by reference from the target's.
        blurTarget.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        hostView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);

        if (enabled) {
            blurTarget.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            if (blurTarget.getWindowId() != hostView.getWindowId()) {
                hostView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            }
        }
        return this;
    }

    @Override
    public BlurViewApi setBlurRadius(float radius) {
        this.blurRadius = radius;
        // When isSupported is true, updateState reports a change on every pre-draw, so the new
        // radius is used at the next capture without marking dirty.
        if (!algorithm.isSupported()) {
            dirty = true;
            hostView.invalidate();
        }
        return this;
    }

    @Override
    public BlurViewApi setFrameClearDrawable(Drawable clearBackground) {
        this.background = clearBackground;
        return this;
    }

    @Override
    public void destroy() {
        setBlurAutoUpdate(false);
        hostView.removeOnAttachStateChangeListener(attachListener);
        algorithm.destroy();
        ready = false;
    }

    @Override
    public void remeasure() {
        prepareBlur(hostView.getMeasuredWidth(), hostView.getMeasuredHeight());
    }    
    
    @Override
    public boolean drawBlur(Canvas canvas) {
        if (active && ready) {
            if (blurredBitmap != null) {
                // Returns false only for a BlurCanvas, so when the target's draw reaches the host
                // during captureSnapshot no blur is drawn into the snapshot; every other path
                // returns true, even when nothing was drawn.
                if (canvas instanceof BlurCanvas) {
                    return false;
                }
                // Stretches the downsampled bitmap to host size, e.g. a 300x200 host over a 75x50
                // bitmap gives scale 4 on both axes.
                float scaleFactorY = (float) hostView.getHeight() / blurredBitmap.getHeight();
                float scaleFactorX = (float) hostView.getWidth() / blurredBitmap.getWidth();
                canvas.save();
                // The outer save and clip keep noise and overlay inside the host bounds; the inner
                // save limits the stretch to the bitmap render.
                canvas.clipRect(0f, 0f, hostView.getWidth(), hostView.getHeight());
                canvas.save();
                canvas.scale(scaleFactorX, scaleFactorY);
                algorithm.renderBlur(canvas, blurredBitmap);
                canvas.restore();
                if (addNoise) NoiseRenderer.render(canvas, hostView.getContext(), hostView.getWidth(), hostView.getHeight());
                if (overlayColor != Color.TRANSPARENT) canvas.drawColor(overlayColor);
                canvas.restore();
            }
        }
        return true;
    }

    public void prepareBlur(int measuredW, int measuredH) {
        // Registers or re-registers the pre-draw listeners according to the current enabled flag.
        setBlurAutoUpdate(enabled);

        BlurSizeCalculator sizeCalculator = new BlurSizeCalculator(downsampleFactor);
        // On an empty size the host stops drawing and the method returns, leaving any earlier
        // bitmap and ready flag as they were.
        if (sizeCalculator.isEmpty(measuredW, measuredH)) {
            hostView.setWillNotDraw(true);
            return;
        } else hostView.setWillNotDraw(false);

        // Bitmap size
        BlurSizeCalculator.BlurSize size = sizeCalculator.calculateSize(measuredW, measuredH);
        // Each call allocates a fresh bitmap and canvas.
        this.bitmap = Bitmap.createBitmap(size.width, size.height, algorithm.getConfig());
        this.blurCanvas = new BlurCanvas(this.bitmap);
        this.ready = true;
        captureSnapshot();
    }

    public void captureSnapshot() {
        if (active && ready) {
            Bitmap bitmap = this.bitmap;
            BlurCanvas canvas = this.blurCanvas;

            Drawable backdrop = background;
            // Without a backdrop the bitmap is cleared to transparent; with one, the backdrop
            // paints over the previous contents without a clear.
            if (backdrop == null) bitmap.eraseColor(0);
            else backdrop.draw(canvas);

            canvas.save();
            applyMatrix(canvas, bitmap);
            // A failing target draw is logged and the blur still runs on whatever was drawn before
            // the failure.
            try {
                blurTarget.draw(canvas);
            } catch (Exception e) {
                Logger.error("BlurView", "Error during snapshot capturing", e);
            }
            // Undoes applyMatrix so the next capture starts from the canvas's untransformed state.
            canvas.restore();
            applyBlur(bitmap);
        }
    }

    public final boolean updateState() {
        // Supported engines always recapture; the change tracking below runs only for unsupported
        // ones.
        if (algorithm.isSupported()) return true;
        
        BlurTarget target = blurTarget;
        int targetId = target.changeCount;
        target.getLocationOnScreen(targetLocation);
        hostView.getLocationOnScreen(viewLocation);

        int viewOffsetX = (viewLocation[0] - targetLocation[0]);
        int viewOffsetY = (viewLocation[1] - targetLocation[1]);
        float viewScaleX = hostView.getScaleX();
        float viewScaleY = hostView.getScaleY();
        float viewRotation = hostView.getRotation();
        boolean shouldDirty = dirty || targetId != lastTargetId || viewOffsetX != lastOffsetX ||
                viewOffsetY != lastOffsetY || viewScaleX != lastScaleX || viewScaleY != lastScaleY ||
                viewRotation != lastRotation;
        // A pending dirty request is used once and cleared here.
        dirty = false;

        lastTargetId = targetId;
        lastOffsetX = viewOffsetX;
        lastOffsetY = viewOffsetY;
        lastScaleX = viewScaleX;
        lastScaleY = viewScaleY;
        lastRotation = viewRotation;
        return shouldDirty;
    }

    public final void applyMatrix(BlurCanvas canvas, Bitmap bitmap) {
        blurTarget.getLocationOnScreen(this.targetLocation);
        hostView.getLocationOnScreen(this.viewLocation);
        BlurOffset offset = BlurOffset.compute(hostView, this.viewLocation, this.targetLocation);

        // Centres the host's area in the bitmap, e.g. a 400x200 host at offset (100,50) with a
        // 100x50 bitmap and scale 1 gives factors of 4, so target point (300,150) lands on bitmap
        // centre (50,25).
        float relativeCenterX = offset.x + hostView.getWidth() / 2f;
        float relativeCenterY = offset.y + hostView.getHeight() / 2f;
        float scaleFactorV = hostView.getHeight() / (float) bitmap.getHeight();
        float scaleFactorH = hostView.getWidth() / (float) bitmap.getWidth();

        canvas.translate(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        canvas.rotate(-offset.rotation);
        canvas.scale(1 / (scaleFactorH * offset.scaleX), 1 / (scaleFactorV * offset.scaleY));
        canvas.translate(-relativeCenterX, -relativeCenterY);
        scaledWidth = offset.scaleX;
        scaledHeight = offset.scaleY;
    }

    public final void applyBlur(Bitmap bitmap) {
        // The radius is divided by the mean host scale, e.g. radius 16 at scale 2 on both axes
        // blurs with 8.
        float averageScale = (scaledWidth + scaledHeight) / 2f;
        this.blurredBitmap = algorithm.blur(bitmap, blurRadius / averageScale);
        if (!algorithm.isSupported()) {
            hostView.invalidate();
        }
    }

    public final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            algorithm.onDetached();
            // For unsupported engines the blurred result is dropped, so drawBlur draws nothing
            // until the next capture.
            if (!algorithm.isSupported()) blurredBitmap = null;
        }
    };

    /**
     * Listener for the system's pre draw awaits,
     * thus potentially redrawing blur before the
     * screen actually refreshes
     */
    public final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (updateState()) {
                captureSnapshot();
            }
            return true;
        }
    };
}
