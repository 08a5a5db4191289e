/*
 * Opens a chooser for an ACTION_SEND text intent. No new-task flag is added, so the context must
 * be one that can start activities.
 */
package com.dorvofen.xytx.film.widget

import android.content.Context
import android.content.Intent
import com.dorvofen.xytx.film.R

/**
 * 邀请好友: hands the app's name to the system share sheet as plain text.
 */
fun shareData(context: Context) {
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name))
    context.startActivity(Intent.createChooser(intent, null))
}
