/*
 * A Kotlin wrapper over ViewUtils' debounced click listener that passes the typed view itself to
 * action and returns it for chaining.
 */
package app.ads

import android.view.View

/**
 * Runs action with this view on a click, dropping clicks that come within interval ms of the
 * last accepted one (ViewUtils.setDebouncedClickListener).
 */
fun <T : View> T.setDebouncedClickListener(interval: Long = 500L, action: (T) -> Unit): T {
    ViewUtils.setDebouncedClickListener(this, interval) { _: Any? -> action(this) }
    return this
}
