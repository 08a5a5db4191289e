/*
 * Gives this package drawable resource ids from the app's generated R class under their resource
 * names, so code here reads them without importing that R. Each field only copies one R.drawable
 * value.
 */
package app.ads;

/**
 * Drawable ids the code reads, as aapt gives them.
 */
public final class DrawableRes {
    /**
     * black is a drawable id here, separate from the colour ids in ColorRes.
     */
    public static final int black = com.dorvofen.xytx.film.R.drawable.black;
    public static final int ic_customers = com.dorvofen.xytx.film.R.drawable.ic_customers;
    public static final int ic_fuli_only = com.dorvofen.xytx.film.R.drawable.ic_fuli_only;
    /**
     * Checked and unchecked ids share a stem, one id for each state. Every R field named here must
     * exist in the resources, or this line fails to compile.
     */
    public static final int ic_home_checked = com.dorvofen.xytx.film.R.drawable.ic_home_checked;
    public static final int ic_home_unchecked = com.dorvofen.xytx.film.R.drawable.ic_home_unchecked;
    public static final int ic_me_checked = com.dorvofen.xytx.film.R.drawable.ic_me_checked;
    public static final int ic_me_unchecked = com.dorvofen.xytx.film.R.drawable.ic_me_unchecked;
    public static final int ic_more_video = com.dorvofen.xytx.film.R.drawable.ic_more_video;
    public static final int ic_net_exception = com.dorvofen.xytx.film.R.drawable.ic_net_exception;
    public static final int ic_not_data = com.dorvofen.xytx.film.R.drawable.ic_not_data;
    public static final int ic_preempt = com.dorvofen.xytx.film.R.drawable.ic_preempt;
    public static final int ic_recommend_checked = com.dorvofen.xytx.film.R.drawable.ic_recommend_checked;
    public static final int ic_recommend_unchecked = com.dorvofen.xytx.film.R.drawable.ic_recommend_unchecked;
    public static final int ic_task_drama_checked = com.dorvofen.xytx.film.R.drawable.ic_task_drama_checked;
    public static final int ic_task_drama_unchecked = com.dorvofen.xytx.film.R.drawable.ic_task_drama_unchecked;
    public static final int ic_vip_checked = com.dorvofen.xytx.film.R.drawable.ic_vip_checked;
    public static final int ic_vip_unchecked = com.dorvofen.xytx.film.R.drawable.ic_vip_unchecked;
    /**
     * Reads the same R field as ShapeResources.shape_e5e5e5_0dp, so the two constants are always
     * equal.
     */
    public static final int shape_e5e5e5_0dp = com.dorvofen.xytx.film.R.drawable.shape_e5e5e5_0dp;
}
