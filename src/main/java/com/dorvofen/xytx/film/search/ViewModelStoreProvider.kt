/*
 * Exposes the activity's ViewModelStore as a no-argument function, reading it again on every call.
 */
package com.dorvofen.xytx.film.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * ViewModelStore 提供者
 *
 * 用于获取 Activity 的 ViewModelStore
 */
class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
