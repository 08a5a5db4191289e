/*
 * Holds one R.drawable id, equal to DrawableRes.shape_e5e5e5_0dp.
 */
package app.ads;

/**
 * Shape drawable ids, as aapt gives them.
 */
public final class ShapeResources {
    public static final int shape_e5e5e5_0dp = com.dorvofen.xytx.film.R.drawable.shape_e5e5e5_0dp;
}
