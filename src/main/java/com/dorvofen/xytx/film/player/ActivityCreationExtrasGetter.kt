/*
 * Supplies ViewModel creation extras, preferring a caller-given provider over the activity's
 * defaults.
 */
package com.dorvofen.xytx.film.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasGetter(
    private val extrasProvider: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // An absent provider or a null result both fall back.
        return extrasProvider?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
