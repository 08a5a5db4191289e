package app.ads

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.channels.BufferOverflow

/**
 * Flow that can fuse operations with a given context, a capacity, and a buffer overflow behavior.
 */
interface FusibleFlow<out T> : Flow<T> {
    /**
     * Returns a flow that combines this flow with the given [context], [capacity] and [onBufferOverflow].
     */
    public fun fuse(context: CoroutineContext = EmptyCoroutineContext, capacity: Int = -3, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): Flow<T>
}
