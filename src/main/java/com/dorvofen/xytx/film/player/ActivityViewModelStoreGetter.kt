/*
 * Wraps an activity as a zero-argument function returning its ViewModel store on each call.
 */
package com.dorvofen.xytx.film.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter(private val activity: ComponentActivity):Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
