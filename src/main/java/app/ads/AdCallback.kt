/*
 * Ad adapters call these methods as an ad moves through loading, showing, clicking, closing and
 * rewarding. Load events carry the placement id, and the later events carry the ad SDK's ATAdInfo.
 */
package app.ads

import com.anythink.core.api.ATAdInfo

/**
 * The one listener every ad adapter reports to (splash, banner, native, interstitial, rewarded).
 * Each event has a no-op default, so a listener overrides only what it handles.
 */
interface AdCallback {
    fun onAdLoaded(placementId: String, isReady: Boolean) {}
    fun onAutoLoaded(placementId: String) {}
    fun onAdLoadFailed(placementId: String, code: String, msg: String) {}
    fun onAdLoadTimeout(placementId: String) {}
    fun onAdShown(adInfo: ATAdInfo) {}
    fun onAdClicked(adInfo: ATAdInfo) {}
    fun onAdClosed(adInfo: ATAdInfo) {}
    fun onReward(adInfo: ATAdInfo) {}
}
