/*
 * An AlertDialog built around the loading layout. setCancelable(false) stops back presses and
 * outside taps from closing it, so callers have to dismiss it.
 */
package app.ads

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.dorvofen.xytx.film.databinding.DialogLoadingBinding

/**
 * A progress dialog with a message; setMessage changes the message while it shows.
 */
class LoadingDialog(context: Context, message: String) : AlertDialog(context) {
    init {
        setView(DialogLoadingBinding.inflate(layoutInflater).root)
        setMessage(message)
        setCancelable(false)
    }
}
