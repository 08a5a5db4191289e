package app.ads;

/**
 * Integer ids the elevation helper reads, as aapt gives them.
 */
public final class IntegerIds {
    public static final int app_bar_elevation_anim_duration = com.dorvofen.xytx.film.R.integer.app_bar_elevation_anim_duration;
}
