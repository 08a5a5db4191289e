/*
 * Passes the activity's resolved context to the suspending share helper.
 */
package com.dorvofen.xytx.film.player

import com.dorvofen.xytx.film.widget.shareData

suspend fun PlayerVideoActivity.shareVideoContext() {
    shareData(PlayerVideoActivity.resolveContext(this))
}
