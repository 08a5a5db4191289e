/*
 * Wraps one MutableSharedFlow under a name: send pushes a command with tryEmit, and every
 * collector of events receives it. The constructor's replay, buffer and overflow settings pass
 * straight to the flow.
 */
package app.ads

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * One named command bus: screens send commands and collect [events]. A command sent while nobody
 * collects is dropped.
 */
class CommandChannel(
    val name: String,
    replay: Int,
    extraBufferCapacity: Int,
    onBufferOverflow: BufferOverflow,
) {
    private val flow = MutableSharedFlow<Any>(replay, extraBufferCapacity, onBufferOverflow)

    val events: SharedFlow<Any> = flow.asSharedFlow()

    /** Never suspends: with DROP_OLDEST a full buffer loses its oldest command instead. */
    fun send(command: Any) {
        // tryEmit returns false, for example under SUSPEND with a full buffer. That result is
        // ignored, so the command is lost.
        flow.tryEmit(command)
    }
}
