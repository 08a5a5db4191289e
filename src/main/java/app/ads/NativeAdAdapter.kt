/*
 * Contract for a native ad source. loadAd and renderAd return nothing, and isAdReady is the only
 * value a caller reads back directly.
 */
package app.ads

import android.app.Activity
import android.view.ViewGroup

/** A native ad: loadAd a placement, then renderAd it into an ATNativeView container. */
interface NativeAdAdapter {
    fun setCallback(callback: AdCallback)
    fun loadAd(json: AdConfig)
    fun isAdReady(): Boolean
    fun renderAd(activity: Activity, container: ViewGroup)
}
