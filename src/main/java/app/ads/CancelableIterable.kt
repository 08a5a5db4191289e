package app.ads

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ChannelIterator

/**
 * <h3 style="color:#000000;">Cancellable iterable contract.</h3>
 *
 * <p style="color:#000000;">
 * Source of elements that can be iterated and cancelled with an optional cause.
 * </p>
 *
 */
interface CancelableIterable<E> {

    fun iterator(): ChannelIterator<E>

    /**
     * The cause may be null when no specific exception applies.
     */
    fun cancel(cause: CancellationException?)
}
