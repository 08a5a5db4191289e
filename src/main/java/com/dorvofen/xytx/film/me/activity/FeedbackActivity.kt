/*
 * Runs the feedback screen. It shows a banner ad and a native ad, collects feedback text and an
 * address, and sends both to the view model along with the current user's id. A click on the
 * submit view runs submitFeedback, which checks the text and then calls the view model. The
 * activity watches feedbackResult and closes once it reports "1".
 */
package com.dorvofen.xytx.film.me.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.dorvofen.xytx.film.bean.UserInfo
import com.dorvofen.xytx.film.databinding.ActivityFeedbackBinding
import com.dorvofen.xytx.film.me.vm.OtherShareVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle
import app.ads.AppHolder
import app.ads.ColorRes
import app.ads.ToastHelper
import app.ads.setDebouncedClickListener

@AndroidEntryPoint
class FeedbackActivity:
    Hilt_FeedbackActivity<OtherShareVM, ActivityFeedbackBinding>() {

    override val viewModel: OtherShareVM by viewModels()

    override fun onInitialize() {
        super.onInitialize()
        needTitleBar = true
    }

    override fun initStatusBar() {
        super.initStatusBar()
        setStatusBarLight(true)
    }

    override fun initTitle() {
        setTitle("意见反馈")
    }

    override fun setWindowBackground() {
        window.setBackgroundDrawable(
            ContextCompat.getDrawable(
                mContext, ColorRes.gray_200
            )
        )
    }

    override fun initData() {
        // Each ad loads in its own coroutine, so neither waits on the other; both result callbacks
        // are empty, so load outcomes are ignored.
        lifecycleScope.launch {
            showBanner(binding.bannerAdView, "10", {}, { code, res ->
            })
        }
        lifecycleScope.launch {
            loadNativeAd(binding.nativeAdView, "11", {
            }, { code, res ->

            })
        }
        // Result code "1" means the feedback was accepted
        viewModel.feedbackResult.collectLastWithLifecycle(lifecycle){
            // Any other result value is ignored and the screen stays open.
            if (it == "1") {
                ToastHelper.show(this, "已收到反馈")
                finish()
            }
        }

        binding.tvSubmitFeedback.setDebouncedClickListener { submitFeedback() }
    }

    private fun submitFeedback() {
        // The type and region codes are fixed here; only the content and address come from the
        // input fields.
        val feedbackType = "1004"
        val suggestionType = "35"
        val provinceCode = "35100"
        val cityCode = "35100"
        val suggestionContent: String = binding.etSuggestionContent.getText().toString()
        val address: String = binding.etAddress.getText().toString()
        // Only an exactly empty string is rejected, so whitespace-only content still passes.
        if (suggestionContent == "") {
            ToastHelper.show(this, "请详细叙述您所要反馈的问题!")
        } else {
            val userInfo: UserInfo? = AppHolder.app.userInfo
            // If AppHolder holds no user info, nothing is sent and no message is shown.
            if (userInfo != null) {
                viewModel.submitFeedback(
                    userInfo.userId,
                    feedbackType,
                    suggestionType,
                    provinceCode,
                    cityCode,
                    suggestionContent,
                    address
                )
            }

        }

    }

}
