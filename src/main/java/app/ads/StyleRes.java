/*
 * Copies one dialog theme id from the app's R class.
 */
package app.ads;

/**
 * Style ids the dialogs read, as aapt gives them.
 */
public final class StyleRes {
    public static final int RightSpeedDialogStyle = com.dorvofen.xytx.film.R.style.RightSpeedDialogStyle;
}
