package app.ads;

/**
 * Attribute ids the elevation helper reads, as aapt gives them.
 */
public final class AttrIds {
    public static final int state_liftable = com.dorvofen.xytx.film.R.attr.state_liftable;
    public static final int state_lifted = com.dorvofen.xytx.film.R.attr.state_lifted;
}
