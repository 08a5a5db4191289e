/*
 * Shows the about screen with a title bar, a light status bar and a fixed version label, then asks
 * for a banner ad and a native ad in their views.
 */
package com.dorvofen.xytx.film.me.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.dorvofen.xytx.film.databinding.ActivityAboutUsBinding
import com.dorvofen.xytx.film.me.vm.OtherShareVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The view model comes from the activity's own viewModels delegate, so viewModel returns the
 * same instance for the activity's lifetime.
 */
@AndroidEntryPoint
class AboutUsActivity : BaseMeVmActivity<OtherShareVM, ActivityAboutUsBinding>() {

    private val shareViewModel by viewModels<OtherShareVM>()


    override fun onInitialize() {
        super.onInitialize()
        needTitleBar = true
    }

    override fun initStatusBar() {
        super.initStatusBar()
        setStatusBarLight(true)
    }

    override val viewModel: OtherShareVM get() = shareViewModel

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("关于我们")
        binding.tvAppVersion.text = "当前版本:2.0.6"

        // Both ad calls run in one coroutine tied to the activity's lifecycle, so it is cancelled
        // on destroy, and loadNativeAd starts only after showBanner returns.
        lifecycleScope.launch {
            showBanner(binding.bannerAdView, "10", {

            }, { _, _ ->
            })
            loadNativeAd(binding.nativeAdView2, "11", {

            }, { _, _ ->
            })
        }

    }

    override fun initListeners() {
    }

}
