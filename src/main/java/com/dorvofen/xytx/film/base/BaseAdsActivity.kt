/*
 * The shared screen base. It fixes the order in which a page is built and wraps the ad SDK's
 * splash, interstitial, rewarded, banner and native formats. initPage runs initTitle, then
 * initView, then initData, so views exist when data loading starts. Each ad method logs its
 * placement id, makes sure the SDK is initialized, gets the format's provider from AdManager,
 * installs a callback and then loads; the callback shows or renders the ad once it has loaded.
 * Show, click, close and reward events of rewarded, banner and native ads go to the injected
 * reporter through reportAdEvent.
 */
package com.dorvofen.xytx.film.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import app.ads.AdCallback
import app.ads.AdConfig
import app.ads.AdConfig2
import app.ads.AdEvent
import app.ads.AdEventReporter
import app.ads.AdLogger
import app.ads.AdManager
import app.ads.AdSlotType
import app.ads.AppHolder
import com.anythink.core.api.ATAdInfo
import javax.inject.Inject
import org.dradanix.ioliya.base.core.BaseVMActivity
import org.dradanix.ioliya.base.core.BaseViewModel

/**
 * The base of the app's screens: a view-model screen that can also show ads. The page is built
 * as title, views, then data.
 */
abstract class BaseAdsActivity<VM : BaseViewModel, V : ViewBinding> : BaseVMActivity<VM, V>() {

    /**
     * Set by the activity component when the screen is injected; until then ad events are dropped.
     */
    @Inject
    lateinit var reporter: AdEventReporter

    /**
     * Reads mBinding on every access, so it returns whatever the base class currently holds.
     */
    val binding: V get() = mBinding

    override fun initPage(savedInstanceState: Bundle?) {
        initTitle()
        initView(savedInstanceState)
        initData()
    }

    /**
     * The hooks are empty by default, so a screen overrides only the steps it needs.
     */
    protected open fun initTitle() {}

    protected open fun initView(savedInstanceState: Bundle?) {}

    protected open fun initData() {}

    /**
     * Left empty, so a screen that does not override it registers no listeners at this step.
     */
    override fun initListeners() {}

    /**
     * The base styling runs first and the subclass hook second, so a screen's own status-bar
     * choices win over the defaults.
     */
    override fun initStatusBar(statusBarView: View) {
        super.initStatusBar(statusBarView)
        initStatusBar()
    }

    /** Runs once the content is set, for the screen's own status-bar look. */
    protected open fun initStatusBar() {}

    /**
     * true gives dark status-bar icons for light backgrounds; false gives light icons.
     */
    fun setStatusBarLight(light: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }

    /**
     * Every ad report goes through here. The isInitialized check stops a call made before
     * injection from throwing UninitializedPropertyAccessException.
     */
    private fun reportAdEvent(adType: AdSlotType, eventType: AdEvent, adInfo: ATAdInfo, adScene: String) {
        if (::reporter.isInitialized) {
            reporter.report(adType, eventType, adInfo, adScene)
        }
    }

    private fun initAdSdkIfNeeded() {
        // Initializes only once, so it is safe to call on every show request.
        if (!AdManager.INSTANCE.isInitialized()) {
            // The app id and key come from AdConfig2, and the SDK gets the application context
            // rather than this activity, so it is not tied to this screen's lifetime.
            AdManager.INSTANCE.initialize(AppHolder.application, AdConfig2.takuAppId, AdConfig2.takuAppKey)
        }
    }

    /** Loads the splash ad into [container] and shows it once loaded; a dismissal or failure ends it. */
    fun showSplashAd(
        container: ViewGroup,
        adType: Int,
        adScene: String,
        onAdDismiss: () -> Unit,
        onAdFailed: (code: String, msg: String) -> Unit,
    ) {
        AdLogger.log("BaseAdsActivity", "splash_ad_placement_id:${AdConfig2.splash_ad_placement_id}")
        initAdSdkIfNeeded()
        val splash = AdManager.INSTANCE.getSplashProvider()
        // The listener is installed before load, so a fast load result is not missed.
        splash.setListener(object : AdCallback {
            override fun onAdLoaded(placementId: String, isReady: Boolean) {
                splash.show(this@BaseAdsActivity, container)
            }

            override fun onAdLoadFailed(placementId: String, code: String, msg: String) {
                onAdFailed(code, msg)
            }

            // A dismissal reaches the caller only through onAdClosed and a load failure only
            // through onAdLoadFailed, so a caller waiting to move on should handle both.
            override fun onAdClosed(adInfo: ATAdInfo) {
                onAdDismiss()
            }
        })
        splash.load(AdConfig(AdConfig2.splash_ad_placement_id, "splash_ad"))
    }

    /** Loads an interstitial and shows it on this screen once loaded. */
    fun showInsertScreenAd(
        adType: Int,
        adScene: String,
        onAdDismiss: () -> Unit,
        onAdFailed: (code: String, msg: String) -> Unit,
    ) {
        AdLogger.log("BaseAdsActivity", "insert_ad_placement_id:${AdConfig2.insert_ad_placement_id}")
        initAdSdkIfNeeded()
        val interstitial = AdManager.INSTANCE.getInterstitialProvider()
        interstitial.setCallback(object : AdCallback {
            override fun onAdLoaded(placementId: String, isReady: Boolean) {
                interstitial.show(this@BaseAdsActivity)
            }

            // An automatic reload by the SDK is also shown at once, not only the load started
            // here.
            override fun onAutoLoaded(placementId: String) {
                interstitial.show(this@BaseAdsActivity)
            }

            override fun onAdLoadFailed(placementId: String, code: String, msg: String) {
                onAdFailed(code, msg)
            }

            override fun onAdClosed(adInfo: ATAdInfo) {
                onAdDismiss()
            }
        })
        interstitial.loadAd(AdConfig(AdConfig2.insert_ad_placement_id, "insert_ad"))
    }

    /**
     * Loads a rewarded ad and shows it once loaded. [onAdReward] gets the paid-out ad; [onAdClose]
     * runs when the ad is closed, [onAdShow] when it appears.
     */
    fun showRewardAd(
        adType: Int,
        adScene: String,
        onAdClose: () -> Unit,
        onAdReward: (adInfo: ATAdInfo) -> Unit,
        onAdShow: () -> Unit,
        onAdFailed: (code: String?, msg: String?) -> Unit,
    ) {
        AdLogger.log("BaseAdsActivity", "reward_ad_placement_id:${AdConfig2.reward_ad_placement_id}")
        initAdSdkIfNeeded()
        val reward = AdManager.INSTANCE.getRewardProvider()
        reward.setCallback(object : AdCallback {
            // The caller's callback runs before the report, here and in onAdClosed, so the screen
            // reacts before the event is reported.
            override fun onAdShown(adInfo: ATAdInfo) {
                onAdShow()
                reportAdEvent(AdSlotType.Reward, AdEvent.Show.INSTANCE, adInfo, adScene)
            }

            // The ad is shown as soon as it loads, so one showRewardAd call both fetches and plays
            // it.
            override fun onAdLoaded(placementId: String, isReady: Boolean) {
                reward.show(this@BaseAdsActivity)
            }

            override fun onAdLoadFailed(placementId: String, code: String, msg: String) {
                onAdFailed(code, msg)
            }

            override fun onAdClicked(adInfo: ATAdInfo) {
                reportAdEvent(AdSlotType.Reward, AdEvent.Click.INSTANCE, adInfo, adScene)
            }

            override fun onAdClosed(adInfo: ATAdInfo) {
                onAdClose()
                reportAdEvent(AdSlotType.Reward, AdEvent.Close.INSTANCE, adInfo, adScene)
            }

            override fun onReward(adInfo: ATAdInfo) {
                onAdReward(adInfo)
                // As on the fragment side, adType 2 gets its reward but reports no Reward event.
                if (adType == 2) return
                reportAdEvent(AdSlotType.Reward, AdEvent.Reward.INSTANCE, adInfo, adScene)
            }
        })
        // The call on the reward placement starts the flow; the ad is shown later, in onAdLoaded.
        reward.init(AdConfig(AdConfig2.reward_ad_placement_id, "reward_ad"))
    }

    /** Loads a banner into [container], replacing what it held. */
    fun showBanner(
        container: ViewGroup,
        adScene: String,
        onAdShow: () -> Unit,
        onAdFailed: (code: String, msg: String) -> Unit,
    ) {
        AdLogger.log("BaseAdsActivity", "banner_ad_placement_id:${AdConfig2.banner_ad_placement_id}")
        initAdSdkIfNeeded()
        // getAdProvider supplies the banner provider. The same adConfig is used for loading and
        // for creating the view, so both refer to one placement.
        val banner = AdManager.INSTANCE.getAdProvider()
        val adConfig = AdConfig(AdConfig2.banner_ad_placement_id, "banner_ad")
        banner.setListener(object : AdCallback {
            override fun onAdShown(adInfo: ATAdInfo) {
                onAdShow()
                reportAdEvent(AdSlotType.Banner, AdEvent.Show.INSTANCE, adInfo, adScene)
            }

            override fun onAdLoaded(placementId: String, isReady: Boolean) {
                // If the provider yields no view, the container keeps whatever it already held.
                val bannerView = banner.createView(this@BaseAdsActivity, adConfig) ?: return
                container.removeAllViews()
                // The banner fills the width and takes the container's declared layout height. The
                // container therefore needs layout params when the load completes; a declared 50dp
                // height, for example, passes the same pixel value to the banner.
                container.addView(
                    bannerView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, container.layoutParams.height)
                )
            }

            override fun onAdLoadFailed(placementId: String, code: String, msg: String) {
                onAdFailed(code, msg)
            }

            override fun onAdClicked(adInfo: ATAdInfo) {
                reportAdEvent(AdSlotType.Banner, AdEvent.Click.INSTANCE, adInfo, adScene)
            }

            // Banner and native closes are only reported; no caller callback runs for them.
            override fun onAdClosed(adInfo: ATAdInfo) {
                reportAdEvent(AdSlotType.Banner, AdEvent.Close.INSTANCE, adInfo, adScene)
            }
        })
        banner.load(adConfig)
    }

    /** Loads a native ad and renders it into [container] once loaded. */
    fun loadNativeAd(
        container: ViewGroup,
        adScene: String,
        onAdShow: () -> Unit,
        onAdFailed: (code: String, msg: String) -> Unit,
    ) {
        AdLogger.log("BaseAdsActivity", "native_ad_placement_id:${AdConfig2.native_ad_placement_id}")
        initAdSdkIfNeeded()
        val native = AdManager.INSTANCE.getNativeProvider()
        native.setCallback(object : AdCallback {
            override fun onAdShown(adInfo: ATAdInfo) {
                onAdShow()
                reportAdEvent(AdSlotType.Native, AdEvent.Show.INSTANCE, adInfo, adScene)
            }

            override fun onAdLoaded(placementId: String, isReady: Boolean) {
                // The provider does the rendering, drawing into the given container.
                native.renderAd(this@BaseAdsActivity, container)
            }

            override fun onAdLoadFailed(placementId: String, code: String, msg: String) {
                onAdFailed(code, msg)
            }

            override fun onAdClicked(adInfo: ATAdInfo) {
                reportAdEvent(AdSlotType.Native, AdEvent.Click.INSTANCE, adInfo, adScene)
            }

            override fun onAdClosed(adInfo: ATAdInfo) {
                reportAdEvent(AdSlotType.Native, AdEvent.Close.INSTANCE, adInfo, adScene)
            }
        })
        native.loadAd(AdConfig(AdConfig2.native_ad_placement_id, "native_ad"))
    }
}
