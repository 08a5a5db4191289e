/*
 * Reacts to each command event by unlocking a locked player and resuming playback if the activity
 * is resumed.
 */
package com.dorvofen.xytx.film.player

import androidx.lifecycle.Lifecycle
import app.ads.AdLogger
import app.ads.PlayerEvent
import kotlinx.coroutines.flow.FlowCollector

class CommandFlowCollector(private val activity: PlayerVideoActivity) : FlowCollector<PlayerEvent.Commands> {

    override suspend fun emit(value: PlayerEvent.Commands) {
        // 处理命令
        AdLogger.log("commands", value.commands)
        // The command contents are only logged, so any command clears the lock.
        if (PlayerVideoActivity.isPlayerLocked(activity)) {
            PlayerVideoActivity.setPlayerLocked(activity, false)
            // An activity below RESUMED is unlocked but does not start playing.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                PlayerVideoActivity.resumePlayback(activity)
        }
    }

}
