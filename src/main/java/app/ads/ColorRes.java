/*
 * Gives this package the colour resource ids from the app's generated R class under their resource
 * names, so code here reads them without importing that R. Each field only copies one R.color
 * value and computes nothing.
 */
package app.ads;

/**
 * Colour ids the code reads, as aapt gives them.
 */
public final class ColorRes {
    public static final int color_3399ff = com.dorvofen.xytx.film.R.color.color_3399ff;
    public static final int color_707070 = com.dorvofen.xytx.film.R.color.color_707070;
    public static final int color_868686 = com.dorvofen.xytx.film.R.color.color_868686;
    public static final int color_f5d105 = com.dorvofen.xytx.film.R.color.color_f5d105;
    public static final int gray_200 = com.dorvofen.xytx.film.R.color.gray_200;
    public static final int gray_e8e8e8 = com.dorvofen.xytx.film.R.color.gray_e8e8e8;
    public static final int white = com.dorvofen.xytx.film.R.color.white;
}
