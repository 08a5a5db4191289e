/*
 * Receives a View; the default body does nothing, so overriding is optional.
 */
package app.ads

import android.view.View

interface ViewClickListener {
    fun onClick(view: View) {}
}
