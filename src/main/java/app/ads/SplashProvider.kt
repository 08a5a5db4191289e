/*
 * Contract for a splash ad source. Only isAdReady returns a value, and show draws the ad into the
 * container it is given.
 */
package app.ads

import android.app.Activity
import android.view.ViewGroup

/** A splash ad: load a placement, then show it into a container once ready. */
interface SplashProvider {
    fun setListener(listener: AdCallback)
    fun load(request: AdConfig)
    fun isAdReady(): Boolean
    fun show(activity: Activity, container: ViewGroup)
}
