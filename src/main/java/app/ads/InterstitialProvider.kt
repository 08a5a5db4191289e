/*
 * Contract for an interstitial ad source. Only isAdReady returns a value; the other calls return
 * nothing.
 */
package app.ads

import android.app.Activity

/** An interstitial ad: loadAd, then show once ready (showAuto skips the readiness check). */
interface InterstitialProvider {
    fun setCallback(callback: AdCallback)
    fun loadAd(json: AdConfig)
    fun isAdReady(): Boolean
    fun show(activity: Activity)
    fun showAuto(activity: Activity)
}
