package app.ads;

/**
 * Styleable ids the insets helper reads, as aapt gives them.
 */
public final class StyleableIds {
    public static final int[] Insets = com.dorvofen.xytx.film.R.styleable.Insets;
    public static final int Insets_paddingBottomSystemWindowInsets = com.dorvofen.xytx.film.R.styleable.Insets_paddingBottomSystemWindowInsets;
    public static final int Insets_paddingLeftSystemWindowInsets = com.dorvofen.xytx.film.R.styleable.Insets_paddingLeftSystemWindowInsets;
    public static final int Insets_paddingRightSystemWindowInsets = com.dorvofen.xytx.film.R.styleable.Insets_paddingRightSystemWindowInsets;
}
