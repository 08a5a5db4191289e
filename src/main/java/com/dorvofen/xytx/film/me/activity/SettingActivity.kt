/*
 * Shows the settings screen and handles its rows. On setup it works out the total cache size on
 * the IO dispatcher and writes it to the cache label on the main thread. It makes this activity
 * the click handler for five rows and collects the view model's app version flow, passing each
 * non-null value to AppUpdater.checkUpdate. onClick routes by view id: clearing cache opens a
 * CleanDialog whose completion resets the label to "0K". The update row loads the version that
 * feeds that collector, the agreement rows open WebAgreementActivity with 1 or 2, and the about
 * row needs ten reward-ad callbacks before it opens AboutUsActivity.
 */
package com.dorvofen.xytx.film.me.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.dorvofen.xytx.film.R
import com.dorvofen.xytx.film.databinding.ActivitySettingBinding
import com.dorvofen.xytx.film.me.vm.OtherShareVM
import com.dorvofen.xytx.film.widget.dialog.CleanDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ads.AppHolder
import app.ads.AppUpdater
import util.CacheSizeUtils
import app.ads.ClickUtils
import app.ads.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.dradanix.ioliya.base.ext.collectWithLifecycle

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<OtherShareVM, ActivitySettingBinding>(),
    View.OnClickListener {
    /**
     * A new dialog is created on each clear-cache click and kept here so the null-safe visibility
     * check and show calls can reach it.
     */
    var cleanDialog: CleanDialog? = null
    /**
     * Never reset, so progress toward the about screen lasts for the life of this activity
     * instance.
     */
    var clickCount: Int = 0


    override fun initStatusBar() {
        super.initStatusBar()
        setStatusBarLight(true)

    }

    override fun onInitialize() {
        super.onInitialize()
        needTitleBar = true
    }

    override fun initTitle() {
        setTitle("设置")

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Compute the cache size off the main thread, then show it
        lifecycleScope.launch(Dispatchers.IO) {
            val cacheSize =
                CacheSizeUtils.getTotalCacheSize(AppHolder.getApp().applicationContext)
            // The label is only written on Main, because views must be updated from the UI thread.
            withContext(Dispatchers.Main) {
                binding.tvCacheText.text = cacheSize
            }
        }
        binding.tvClearCache.setOnClickListener(this)
        binding.rlUpdate.setOnClickListener(this)
        binding.tvUserAgreement.setOnClickListener(this)
        binding.tvPrivacy.setOnClickListener(this)
        binding.tvAboutMe.setOnClickListener(this)
        // Values arrive after an rlUpdate click calls loadAppVersion; null values are skipped.
        viewModel.appVersion.collectWithLifecycle(lifecycle) {
            it?.let { it1 ->
                AppUpdater.checkUpdate(
                    fragmentActivity,
                    it1) {  }
            }
        }
    }


    override fun setWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.gray_200))
    }

    override val viewModel: OtherShareVM by viewModels()

    override fun onClick(view: View?) {
        if (view == null) return
        val id = view.id
        // Handling goes on only when ClickUtils.isFastClick(id) returns true for this view id.
        if (!ClickUtils.isFastClick(id)) return
        if (id == binding.tvClearCache.id) {
            val text = binding.tvCacheText.text.toString()
            // This matches the exact text the completion callback below writes, so after a clear a
            // second tap shows a toast instead of a dialog.
            if (text == "0K") {
                ToastHelper.showToast(this, "暂无缓存")
                return
            }
            cleanDialog = CleanDialog(
                mContext,
            ).setFragmentManager(supportFragmentManager)
            cleanDialog?.setOnComplete {
                binding.tvCacheText.text = "0K"
            }
            // If cleanDialog were null this gives null, not false, so nothing would be shown.
            if (cleanDialog?.isVisible == false) {
                cleanDialog?.showSafely()
            }
        } else if (id == binding.rlUpdate.id) {
            viewModel.loadAppVersion("1004", "35", "35100")
        } else if (id == binding.tvPrivacy.id) {
            startActivity(
                Intent(
                    this,
                    WebAgreementActivity::class.java
                ).putExtras(bundleOf("app_agreement" to 1))
            )
        } else if (id == binding.tvUserAgreement.id) {
            startActivity(
                Intent(
                    this,
                    WebAgreementActivity::class.java
                ).putExtras(bundleOf("app_agreement" to 2))
            )
        } else if (id == binding.tvAboutMe.id) {
            // For example, after ten rewarded callbacks clickCount is 10, so the next tap opens
            // AboutUsActivity directly.
            if (clickCount >= 10) {
                startActivity(Intent(this, AboutUsActivity::class.java).putExtras(bundleOf()))
            } else {
                this.showRewardAd(0, "1", {
                }, {
                    // Only this second callback counts progress, with a toast such as "3/10"; the
                    // other three callbacks are empty.
                    clickCount++
                    ToastHelper.showToast(this, "$clickCount/10")
                },
                    {
                    },
                    { _, _ ->
                    })
            }


        }

    }


}
