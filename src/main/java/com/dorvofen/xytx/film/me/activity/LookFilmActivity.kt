/*
 * Collects a film name and category, then submits them through the view model once a reward ad
 * pays out. Categories load in initData and reach the spinner through the categoryList flow, and
 * picking one stores its id in filmType. The submit button validates both inputs and opens a
 * dialog whose callbacks start the reward ad or fill a banner. The reward callback sends the
 * request, and a result of "1" on filmInfoResult closes the screen.
 */
package com.dorvofen.xytx.film.me.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.anythink.core.api.ATAdInfo
import com.dorvofen.xytx.film.bean.HomeTabInfoEntity
import com.dorvofen.xytx.film.databinding.ActivityLookFilmBinding
import com.dorvofen.xytx.film.me.vm.OtherShareVM
import dagger.hilt.android.AndroidEntryPoint
import app.ads.AppHolder
import app.ads.ColorRes
import app.ads.FilmTypeSpinnerAdapter
import app.ads.NeedFilmTipDialog
import app.ads.ToastHelper
import app.ads.setDebouncedClickListener
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle

@AndroidEntryPoint
class LookFilmActivity : AdsRewardBaseAc<OtherShareVM, ActivityLookFilmBinding>() {

    /**
     * Stays empty until a spinner item is picked, and while empty it blocks submission.
     */
    private var filmType = ""
    override val viewModel: OtherShareVM by viewModels()

    private fun submitFilmInfo() {
        val movieName = binding.etFilmName.text.toString()
        // Only an exactly empty name is rejected, so a name of spaces passes.
        if (movieName == "") {
            ToastHelper.showToast(this, "\u8bf7\u586b\u5199\u5f71\u7247\u540d\u79f0!")
            return
        }

        if (filmType == "") {
            ToastHelper.showToast(this, "\u8bf7\u9009\u62e9\u5f71\u7247\u7c7b\u578b!")
            return
        }

        // The first callback gets a string that is forwarded to showRewardAd, and the second gets
        // a container that is filled with a banner.
        val dialog = NeedFilmTipDialog(mContext, {
            showRewardAd(movieName, it)
        }, {
            showBannerAd(it)
        })
        dialog.show()

    }

    override fun setWindowBackground() {
        window.setBackgroundDrawable(
            ContextCompat.getDrawable(
                mContext,
                ColorRes.gray_200
            )
        )
    }

    override fun onInitialize() {
        super.onInitialize()
        needTitleBar = true
    }

    override fun initData() {
        viewModel.loadFilmCategories()
    }

    private fun showRewardAd(movieName: String, sceneId: String) {
        // Only the fourth callback does work: it takes the ad info and submits the film, while the
        // other callbacks do nothing.
        showRewardAd(
            1,
            "1",
            {},
            { submitFilmInfoAfterAd(movieName, it) },
            {},
            { _, _ -> })
    }

    private fun submitFilmInfoAfterAd(movieName: String, info: ATAdInfo) {
        // With no user info, nothing is sent and no message is shown.
        AppHolder.getApp().userInfo?.let {
            viewModel.submitFilmInfo(it.userId, filmType, movieName)
        }
    }

    private fun showBannerAd(adContainer: FrameLayout) {
        showBanner(adContainer, "9", {}) { _, _ -> }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("\u6c42\u7247")

        val searchText = intent.getStringExtra("search_words") ?: ""
        // The extra may hold the literal text "null", which is treated like an absent value.
        if (searchText != "null" && searchText != "") {
            binding.etFilmName.setText(searchText)
        }

        binding.spinnerView.setSpinnerAdapter(FilmTypeSpinnerAdapter(binding.spinnerView))
        binding.spinnerView.setOnSpinnerItemSelectedListener<HomeTabInfoEntity> { _, _, _, newItem ->
            filmType = newItem.id
        }

        // Each new category list replaces the spinner's items.
        viewModel.categoryList.collectLastWithLifecycle(lifecycle) { list ->
            binding.spinnerView.setItems(list)
        }

        // "1" means the request was accepted
        viewModel.filmInfoResult.collectLastWithLifecycle(lifecycle) {
            // Any other result is ignored and the screen stays open.
            if (it == "1") {
                ToastHelper.showToast(this, "\u5df2\u6536\u5230\u8be5\u5f71\u7247\u4fe1\u606f!")
                finish()
            }
        }

        binding.tvSubmitFilmInfo.setDebouncedClickListener {
            submitFilmInfo()
        }
    }
}
