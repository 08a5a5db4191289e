/*
 * Each constant holds the same int as the app's R.drawable field of the same name.
 */
package app.ads;

/**
 * Drawable ids the adapters read, as aapt gives them.
 */
public final class AppDrawables {
    public static final int shape_e5e5e5_0dp = com.dorvofen.xytx.film.R.drawable.shape_e5e5e5_0dp;
}
