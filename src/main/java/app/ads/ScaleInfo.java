/*
 * Immutable holder pairing an integer width with horizontal and vertical float scale factors.
 */
package app.ads;

public class ScaleInfo {
    public final int width;
    public final float scaleX;
    public final float scaleY;

    public ScaleInfo(int width, float scaleX, float scaleY) {
        this.width = width;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
