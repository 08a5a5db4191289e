/*
 * Loads and displays banner, native and rewarded ads for fragments through the shared AdManager
 * singleton, starting the ad SDK first if it is not yet running. Each show method gets a provider
 * from AdManager, registers an AdCallback, and starts a load. When the load succeeds, the callback
 * renders or shows the ad, and load failures go to the caller's lambda. Show, click and close
 * events, plus rewards, go through the injected reporter, but only once injection has set it.
 */
package app.ads

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.anythink.core.api.ATAdInfo
import javax.inject.Inject
import org.dradanix.ioliya.base.core.BaseVMFragment
import org.dradanix.ioliya.base.core.BaseViewModel

/**
 * Subclasses supply the view model and view binding types, which pass straight through to
 * BaseVMFragment.
 */
abstract class BaseAdsFragment<VM : BaseViewModel,V:ViewBinding> : BaseVMFragment<VM,V>() {

    /**
     * Set by the fragment component when the fragment is injected; until then, ad events are
     * dropped without error.
     */
    @Inject
    lateinit var reporter: AdEventReporter

    /**
     * 广告上报
     */
    private fun reportAdEvent(
        adType: AdSlotType,
        eventType: AdEvent,
        adInfo: ATAdInfo,
        adScene: String
    ) {
        // Reading reporter before injection would throw UninitializedPropertyAccessException, so
        // ad callbacks that arrive early are silently dropped.
        if (::reporter.isInitialized) {
            reporter.report(adType, eventType, adInfo, adScene)
        }
    }

    private fun initAdSdkIfNeeded() {
        // The SDK is initialized at most once per process state; every later show call reuses the
        // existing AdManager setup.
        if (!AdManager.INSTANCE.isInitialized()) {
            AdManager.INSTANCE.initialize(
                AppHolder.application,
                AdConfig2.takuAppId,
                AdConfig2.takuAppKey
            )
        }
    }

    fun showBannerAd(
        container: FrameLayout,
        adScene: String,
        onAdShow: () -> Unit,
        onAdFailed: (code: String, msg: String) -> Unit,
    ) {
        AdLogger.log("BaseAdsActivity", "fragment_banner_ad_placement_id:${AdConfig2.banner_ad_placement_id}")
        initAdSdkIfNeeded()
        val bannerCache = AdManager.INSTANCE.getAdProvider()
        val adConfig = AdConfig(AdConfig2.banner_ad_placement_id, "banner_ad")
        bannerCache.load(adConfig)

        bannerCache.setListener(object : AdCallback {
            override fun onAdShown(adInfo: ATAdInfo) {
                AdLogger.log("showBannerAd", "onAdShown")
                onAdShow()
                reportAdEvent(AdSlotType.Banner, AdEvent.Show.INSTANCE, adInfo, adScene)
            }

            override fun onAdLoaded(placementId: String, isReady: Boolean) {
                // The load can finish after the fragment is detached, and context is then null.
                // Returning here leaves the container unchanged and no view is created.
                val ctx = context ?: return
                val bannerView = bannerCache.createView(ctx, adConfig)
                // Clearing first means a repeated showBannerAd call replaces the previous banner
                // instead of stacking a second view in the FrameLayout.
                container.removeAllViews()
                // The banner fills the container's width and takes its height from the container's
                // own layout params. A container declared 50dp tall yields a banner that is 50dp
                // tall.
                container.addView(
                    bannerView,
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        container.layoutParams.height
                    )
                )
            }

            override fun onAdLoadFailed(placementId: String, errorCode: String, errorMsg: String) {
                onAdFailed(errorCode, errorMsg)
            }

            override fun onAdClicked(adInfo: ATAdInfo) {
                reportAdEvent(AdSlotType.Banner, AdEvent.Click.INSTANCE, adInfo, adScene)
            }

            override fun onAdClosed(adInfo: ATAdInfo) {
                reportAdEvent(AdSlotType.Banner, AdEvent.Close.INSTANCE, adInfo, adScene)
            }
        })
    }

    fun showNativeAd(
        container: ViewGroup,
        adScene: String,
        onAdShow: () -> Unit,
        onAdFailed: (code: String, msg: String?) -> Unit,
    ) {
        AdLogger.log("BaseAdsActivity", "fragment_native_ad_placement_id:${AdConfig2.native_ad_placement_id}")
        initAdSdkIfNeeded()
        val nativeCache = AdManager.INSTANCE.getNativeProvider()
        val adConfig = AdConfig(AdConfig2.native_ad_placement_id, "native_ad")

        // The callback is attached before loadAd, so the load result cannot arrive before anything
        // is listening.
        nativeCache.setCallback(object : AdCallback {
            override fun onAdShown(adInfo: ATAdInfo) {
                onAdShow()
                reportAdEvent(AdSlotType.Native, AdEvent.Show.INSTANCE, adInfo, adScene)
            }

            override fun onAdLoaded(placementId: String, isReady: Boolean) {
                // Rendering happens only after a successful load and draws into the caller's
                // container through the host activity.
                nativeCache.renderAd(fragmentActivity, container)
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
        nativeCache.loadAd(adConfig)
    }

    fun showRewardAd(
        adType: Int,
        adScene: String,
        onAdReward: (atAdInfo: ATAdInfo) -> Unit,
        onAdDismiss: () -> Unit,
        onAdFailed: (code: String?, msg: String?) -> Unit,
    ) {
        AdLogger.log("BaseAdsActivity", "fragment_reward_ad_placement_id:${AdConfig2.reward_ad_placement_id}")
        initAdSdkIfNeeded()
        val rewardCache = AdManager.INSTANCE.getRewardProvider()

        // As with native ads, the callback is set first and the load starts only at init below.
        // The ad is shown as soon as it loads, with no separate show call from the caller.
        rewardCache.setCallback(object : AdCallback {
            override fun onAdShown(adInfo: ATAdInfo) {
                AdLogger.log("showRewardAd", "onAdShown")
                reportAdEvent(AdSlotType.Reward, AdEvent.Show.INSTANCE, adInfo, adScene)
            }

            override fun onAdLoaded(placementId: String, isReady: Boolean) {
                AdLogger.log("showRewardAd", "onAdLoaded---$placementId")
                rewardCache.show(fragmentActivity)
            }

            override fun onAdLoadFailed(
                placementId: String,
                code: String,
                msg: String
            ) {
                AdLogger.log("showRewardAd", "onAdLoadFailed---$placementId")
                onAdFailed(code, msg)
            }

            override fun onAdClicked(adInfo: ATAdInfo) {
                AdLogger.log("showRewardAd", "onAdClicked")
                reportAdEvent(AdSlotType.Reward, AdEvent.Click.INSTANCE, adInfo, adScene)
            }

            override fun onAdClosed(adInfo: ATAdInfo) {
                AdLogger.log("showRewardAd", "onAdClosed")
                // The caller is notified of dismissal before the close event is reported.
                onAdDismiss.invoke()
                reportAdEvent(AdSlotType.Reward, AdEvent.Close.INSTANCE, adInfo, adScene)
            }

            // A timeout reaches neither onAdFailed nor onAdDismiss, so callers waiting on those
            // lambdas get no signal in this case.
            override fun onAdLoadTimeout(placementId: String) {
                // 激励广告不处理
            }

            override fun onReward(adInfo: ATAdInfo) {
                onAdReward.invoke(adInfo)
                // The caller always receives onAdReward, but the Reward event is reported only
                // when adType is not 2. For example, adType 1 reports the event and adType 2 skips
                // it.
                if (adType == 2) return
                reportAdEvent(AdSlotType.Reward, AdEvent.Reward.INSTANCE, adInfo, adScene)
            }
        })
        val adConfig = AdConfig(AdConfig2.reward_ad_placement_id, "reward_ad")
        rewardCache.init(adConfig)
    }

}
