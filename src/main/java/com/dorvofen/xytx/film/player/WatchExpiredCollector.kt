/*
 * Handles bonus-activity updates by either showing the expired dialog or resuming playback.
 */
package com.dorvofen.xytx.film.player

import app.ads.AdLogger
import kotlinx.coroutines.flow.FlowCollector

class WatchExpiredCollector(private val activity: PlayerVideoActivity) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // 处理 bonusActiveLive 变化
        AdLogger.log("expired", "expired:" + value)
        // A locked player never gets the dialog, so a true value while locked resumes playback, as
        // every false value does.
        if (value && !PlayerVideoActivity.isPlayerLocked(activity)) {
            PlayerVideoActivity.showExpiredDialog(activity)
        } else {
            PlayerVideoActivity.resumePlayback(activity)
        }
    }

}
