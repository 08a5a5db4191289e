package com.dorvofen.xytx.film.base

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import org.dradanix.ioliya.base.core.BaseVMActivity
import org.dradanix.ioliya.base.core.BaseViewModel

/**
 * The base of the app's screens: a view-model screen that can also show ads. The page is built
 * as title, views, then data.
 */
abstract class BaseAdsActivity<VM : BaseViewModel, V : ViewBinding> : BaseVMActivity<VM, V>() {

    val binding: V get() = mBinding

    override fun initPage(savedInstanceState: Bundle?) {
        initTitle()
        initView(savedInstanceState)
        initData()
    }

    protected open fun initTitle() {}

    protected open fun initView(savedInstanceState: Bundle?) {}

    protected open fun initData() {}

    override fun initListeners() {}

    override fun initStatusBar(statusBarView: View) {
        super.initStatusBar(statusBarView)
        initStatusBar()
    }

    /** Runs once the content is set, for the screen's own status-bar look. */
    protected open fun initStatusBar() {}

    fun setStatusBarLight(light: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
