/*
 * Copies the app module's string resource ids into constants in app.ads, so code in this package
 * can pass them to getString without importing the app's R class.
 */
package app.ads;

/**
 * String ids the code reads, as aapt gives them.
 */
public final class StringRes {
    public static final int sub_channel_code = com.dorvofen.xytx.film.R.string.sub_channel_code;
    public static final int tab_home = com.dorvofen.xytx.film.R.string.tab_home;
    public static final int tab_lucky = com.dorvofen.xytx.film.R.string.tab_lucky;
    public static final int tab_me = com.dorvofen.xytx.film.R.string.tab_me;
    public static final int tab_recommend = com.dorvofen.xytx.film.R.string.tab_recommend;
    public static final int tab_vip = com.dorvofen.xytx.film.R.string.tab_vip;
}
