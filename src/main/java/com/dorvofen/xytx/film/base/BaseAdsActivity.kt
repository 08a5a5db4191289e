package com.dorvofen.xytx.film.base

import androidx.viewbinding.ViewBinding
import org.dradanix.ioliya.base.core.BaseVMActivity
import org.dradanix.ioliya.base.core.BaseViewModel

/**
 * The base of the app's screens: a view-model screen that can also show ads.
 */
abstract class BaseAdsActivity<VM : BaseViewModel, V : ViewBinding> : BaseVMActivity<VM, V>()
