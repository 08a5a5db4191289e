/*
 * Shows an AnyThink splash ad at launch and closes the activity when the ad is dismissed, times
 * out or gets no fill. onCreate inflates the layout, initializes AdManager and then calls
 * loadSplashAd. loadSplashAd sizes the ad area, builds an ATSplashAd with a callback listener,
 * passes the size as local extras and starts loading. The ad is shown either right away, if the
 * SDK already reports a ready ad, or later from onAdLoaded. Each path ends only in finish(), and
 * no other screen is started here.
 */
package com.dorvofen.xytx.film.launcher

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.ATShowConfig
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashExListener
import com.dorvofen.xytx.film.databinding.ActivitySplashBinding
import app.ads.AdLogger
import app.ads.AdManager
import app.ads.AppHolder

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    private var tag: String? = null
    private var splashAd: ATSplashAd? = null

    /**
     * Both show calls use this builder, so the scenario and custom-ext values are the same
     * whichever path shows the ad.
     */
    private fun buildShowConfig(): ATShowConfig {
        return ATShowConfig.Builder()
            .scenarioId("splash_ad_show_1")
            .showCustomExt("splash_ad_show_custom_ext")
            .build()
    }

    /**
     * The ad area keeps the short screen axis at full size and shrinks the long axis to 85%. For a
     * 1080x1920 portrait screen, width stays 1080 and height becomes (1920*0.85).toInt() = 1632.
     */
    private fun loadSplashAd() {
        // 获取宽高
        val orientation = resources.configuration.orientation
        val displayMetrics = resources.displayMetrics
        val width: Int
        val height: Int
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            // In landscape, the same 1920x1080 screen gives width 1632 and height 1080.
            width = (displayMetrics.widthPixels * 0.85).toInt()
            height = displayMetrics.heightPixels
        } else { // 竖屏
            width = displayMetrics.widthPixels
            height = (displayMetrics.heightPixels * 0.85).toInt()
        }

        // The trailing 5000 is the load timeout in milliseconds handed to the SDK. Running past it
        // leads to onAdLoadTimeout.
        splashAd = ATSplashAd(this, "YOUR_SPLASH_PLACEMENT_ID", object : ATSplashExListener {
            override fun onAdClick(info: ATAdInfo?) {
                AdLogger.log(tag, "onAdClick:$info")
            }

            // Both dismissType sources are read with safe calls because either argument may be
            // null, and the splash then closes.
            override fun onAdDismiss(entity: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) {
                val dismissType = entity?.dismissType
                val dismissType2 = splashAdExtraInfo?.dismissType
                AdLogger.log(tag, "onAdDismiss:dismissType:$dismissType----dismissType2:$dismissType2")
                finish()
            }

            override fun onAdLoadTimeout() {
                AdLogger.log(tag, "onAdLoaded:onAdLoadTimeout")
                finish()
            }

            // isTimeOut is only logged, and the show is attempted either way.
            override fun onAdLoaded(isTimeOut: Boolean) {
                AdLogger.log(tag, "onAdLoaded:$isTimeOut")
                // 加载完成后直接展示
                splashAd?.show(this@SplashActivity, binding.splashAdContainer, null, buildShowConfig())
            }

            override fun onAdShow(entity: ATAdInfo?) {
                AdLogger.log(tag, "onAdShow:$entity")
            }

            override fun onDeeplinkCallback(entity: ATAdInfo?, isSuccess: Boolean) {
                AdLogger.log(tag, "onDeeplinkCallback")
            }

            override fun onDownloadConfirm(context: Context?, entity: ATAdInfo?, model: ATNetworkConfirmInfo?) {
                AdLogger.log(tag, "onDownloadConfirm")
            }

            // No fill closes the splash so the user is not left on an empty container.
            override fun onNoAdError(error: AdError?) {
                AdLogger.log(tag, "onAdLoaded:${error?.fullErrorInfo}")
                finish()
            }

            override fun onSplashAdReward(adInfo: ATAdInfo?) {
                AdLogger.log(tag, "onSplashAdReward")
            }
        }, 5000)
        // The size extras are set before loadAd so they are already attached when the request
        // starts.
        val extra = HashMap<String, Any?>()
        extra["key_width"] = width
        extra["key_height"] = height
        splashAd?.setLocalExtra(extra)
        splashAd?.loadAd()  //加载广告素材
        // Checked right after loadAd so an ad the SDK already holds is shown at once. Otherwise
        // showing waits for onAdLoaded.
        if (splashAd!!.checkAdStatus().isReady) {
            splashAd?.show(this@SplashActivity, binding.splashAdContainer, null, buildShowConfig()) //已有可用素材时直接展示
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Initialization comes before loadSplashAd because the splash ad object is created and
        // loaded immediately afterwards.
        AdManager.INSTANCE.initialize(AppHolder.app, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY")
        loadSplashAd()
    }
}
