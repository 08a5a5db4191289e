package app.ads

import android.content.Context
import android.view.View

interface NativeAdProvider : AdProvider {
    /**
     * The nullable return means callers must handle getting no view back.
     */
    fun createView(context: Context, config: AdConfig): View?
}
