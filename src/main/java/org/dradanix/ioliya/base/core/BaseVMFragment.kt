/*
 * Adds a required viewModel to the binding fragment, so each subclass must supply a VM that
 * extends BaseViewModel.
 */
package org.dradanix.ioliya.base.core

import androidx.viewbinding.ViewBinding
import app.ads.BaseViewBindingFragment

/**
 * A binding fragment with its view model.
 */
abstract class BaseVMFragment<VM : BaseViewModel, V : ViewBinding> : BaseViewBindingFragment<V>() {

    abstract val viewModel: VM
}
