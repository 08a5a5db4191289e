/*
 * Wraps Toast.makeText for plain strings. show, showMessage and showToast with its default all end
 * in a short toast, and only showToast takes an explicit duration. As with any Toast, calls must
 * come from a thread with a Looper.
 */
package app.ads

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Short messages on screen. showToast's duration is Toast's: 0 short, 1 long.
 */
object ToastHelper {

    @JvmStatic
    fun show(context: Context, msg: String) {
        showToast(context, msg)
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, msg: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, msg, duration).show()
    }

    @JvmStatic
    fun showMessage(context: Context, msg: String) {
        showToast(context, msg)
    }

    /** A tip from a fragment; nothing shows once the fragment has left its activity. */
    @JvmStatic
    fun showTimeoutTip(fragment: Fragment, msg: String) {
        fragment.context?.let { showToast(it, msg) }
    }
}
