package com.dorvofen.xytx.film.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 默认的 [ViewModelProvider.Factory] 工厂提供者
 *
 * 用于获取 Activity 的默认 ViewModel 工厂
 */
class DefaultFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    /**
     * Read on every call, so the activity's current default factory is returned.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
