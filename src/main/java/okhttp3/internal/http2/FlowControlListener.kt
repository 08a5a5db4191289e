/*
 * Callbacks for changes to a receiving window, per stream and per connection, with None as the
 * implementation that ignores them.
 */
package okhttp3.internal.http2

import app.ads.WindowCounter

interface FlowControlListener {

    /**
     * Receives the stream id, its window counter and the number of bytes buffered for that stream.
     */
    fun receivingStreamWindowChanged(streamId: Int, windowCounter: WindowCounter, bufferSize: Long)
    fun receivingConnectionWindowChanged(windowCounter: WindowCounter)
    /**
     * 窗口更新监听器的空实现
     */
    object None : FlowControlListener {

        // Stateless singleton whose callbacks ignore every argument, so one instance can be shared
        // by any caller.
        override fun receivingStreamWindowChanged(streamId: Int, windowCounter: WindowCounter, bufferSize: Long) = Unit

        // The empty body matches the expression form above, so passing None turns both events off.
        override fun receivingConnectionWindowChanged(windowCounter: WindowCounter) {

        }
    }
}
