/*
 * Republishes the app's color_e5e5e5 resource id under the common package.
 */
package common;

/**
 * Colour ids the bottom bar reads, as aapt gives them.
 */
public final class Colors {
    public static final int color_e5e5e5 = com.dorvofen.xytx.film.R.color.color_e5e5e5;
}
