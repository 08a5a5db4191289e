/*
 * Supplies ViewModel creation extras lazily as a function object, preferring a producer passed in
 * by the caller.
 */
package com.dorvofen.xytx.film.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * CreationExtras 提供者
 *
 * 用于获取 ViewModel 创建时需要的 extras
 */
class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * With a null producer, the activity's default extras are returned.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
