/*
 * Contract for swipeable items to report their intrinsic width and swipe mode, and to accept a
 * revealed width.
 */
package app.ads;

public interface SwipeRevealable {
    // 获取固有宽度
    public abstract int getIntrinsicWidth();
    public abstract int getPrimaryActionSwipeMode();
    // 设置露出的宽度
    public abstract void setRevealedWidth(int width);
}
