package app.ads

import android.view.MotionEvent
import android.view.View

/**
 * <h3 style="color:#000000;">Touch event handler interface for view-level input processing.</h3>
 *
 * <p style="color:#000000;">
 * Receives touch events together with the view they occurred on.
 * </p>
 */
fun interface TouchListener {

    /**
     * <h3 style="color:#000000;">Handles a touch event.</h3>
     *
     * <p style="color:#000000;">
     * Processes an incoming touch event for the given view.
     * </p>
     */
    fun onTouch(view: View, event: MotionEvent)

}
