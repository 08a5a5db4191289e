/*
 * Reads the system Resources, so no Context is needed; the metrics use the device's density.
 */
package app.ads

import android.content.res.Resources
import android.util.DisplayMetrics

/** The screen's display metrics. */
object ScreenUtils {
    @JvmStatic
    fun getDisplayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics
}
