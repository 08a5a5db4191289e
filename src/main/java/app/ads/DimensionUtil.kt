/*
 * Converts pixels to dp. Adding 0.5 before truncating rounds the result: 50px at density 3 gives
 * 17.
 */
package app.ads

import android.content.res.Resources

object DimensionUtil {
    /** Pixels to dp at the system's density, rounded. */
    @JvmStatic
    fun pxToDp(px: Float): Int = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
