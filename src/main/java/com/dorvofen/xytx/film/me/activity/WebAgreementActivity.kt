/*
 * Loads one of two HTML pages bundled in the app's assets into a WebView under a title bar. The
 * page and the title both come from the same intent extra.
 */
package com.dorvofen.xytx.film.me.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.dorvofen.xytx.film.databinding.ActivityWebAgreementBinding
import com.dorvofen.xytx.film.me.vm.OtherShareVM
import dagger.hilt.android.AndroidEntryPoint

/**
 * 用户协议 / 隐私政策: app_agreement 1 shows the privacy policy, 2 the user agreement, in the
 * WebView; the progress bar follows the page load and hides when it is done.
 */
@AndroidEntryPoint
class WebAgreementActivity : BaseActivity<OtherShareVM, ActivityWebAgreementBinding>() {

    override val viewModel: OtherShareVM by viewModels()

    /**
     * Read from the intent on each access. Any value but 1 selects the user agreement, including 2
     * and a missing extra, which reads as 0.
     */
    private val privacy get() = intent.getIntExtra("app_agreement", 0) == 1

    override fun onInitialize() {
        super.onInitialize()
        // Set after super.onInitialize, so this value overrides whatever the base sets there.
        needTitleBar = true
    }

    override fun initTitle() {
        setTitle(if (privacy) "隐私政策" else "用户协议")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                binding.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
        // Both clients are set before loadUrl, so progress for this first load reaches the bar.
        binding.webView.loadUrl(if (privacy) PRIVACY_URL else USER_AGREEMENT_URL)
    }

    companion object {
        const val PRIVACY_URL = "file:///android_asset/agreement/privacy.html"
        const val USER_AGREEMENT_URL = "file:///android_asset/agreement/user_agreement.html"
    }
}
