/*
 * Contract for a rewarded video source. Only isAdReady returns a value, so other outcomes cannot
 * come back as return values.
 */
package app.ads

import android.app.Activity

/**
 * A rewarded video: init loads a placement, show plays it once ready (showAd without the check),
 * and a watched ad ends in AdCallback.onReward.
 */
interface RewardProvider {
    fun setCallback(callback: AdCallback)
    fun init(config: AdConfig)
    fun preload(config: AdConfig, loadByCached: Boolean)
    fun isAdReady(): Boolean
    fun show(activity: Activity)
    fun showAd(activity: Activity)
}
