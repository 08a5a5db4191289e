package app.ads

import java.io.IOException

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header

import okio.BufferedSource

/**
 * <h3 style="color:#000000;">HTTP/2 stream event handler.</h3>
 *
 * <p style="color:#000000;">
 * Provides hooks for observing HTTP/2 stream events,
 * including request headers, response headers, data frames, and stream resets.
 * </p>
 */
interface Http2StreamHandler {

    /**
     * <h3 style="color:#000000;">Handles stream reset events.</h3>
     *
     * <p style="color:#000000;">
     * Invoked when a stream is reset with the given error code.
     * </p>
     */
    fun onStreamReset(streamId: Int, errorCode: ErrorCode)

    /**
     * <h3 style="color:#000000;">Processes request header frame.</h3>
     *
     * <p style="color:#000000;">
     * Called with the request headers for a stream.
     * </p>
     */
    fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean

    /**
     * <h3 style="color:#000000;">Processes response header frame.</h3>
     *
     * <p style="color:#000000;">
     * Called with the response headers for a stream.
     * </p>
     *
     * <p style="color:#000000;">
     * Final flag indicates whether this is the last frame of the stream.
     * </p>
     */
    fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean

    /**
     * <h3 style="color:#000000;">Processes DATA frame payload.</h3>
     *
     * <p style="color:#000000;">
     * Called when frame payload is available for consumption.
     * </p>
     */
    @Throws(IOException::class)
    fun onDataFrame(streamId: Int, source: BufferedSource, readCount: Int, inFinished: Boolean): Boolean

    companion object {
        @JvmField
        val NoOpListener: Http2StreamHandler = NoOpHandler()

        /**
         * Accepts every stream event and skips the payload of DATA frames.
         */
        class NoOpHandler : Http2StreamHandler {
            // Resets are ignored, so nothing needs cleaning up.
            override fun onStreamReset(streamId: Int, errorCode: ErrorCode) {}

            // Always returns true for header events, whatever the stream or headers.
            override fun onRequestHeaders(
                streamId: Int,
                requestHeaders: List<Header>
            ): Boolean = true

            override fun onResponseHeaders(
                streamId: Int,
                responseHeaders: List<Header>,
                inFinished: Boolean
            ): Boolean = true

            @Throws(IOException::class)
            override fun onDataFrame(
                streamId: Int,
                source: BufferedSource,
                readCount: Int,
                inFinished: Boolean
            ): Boolean {
                // Skipping exactly readCount bytes consumes this frame's payload. Whatever reads
                // the source next then starts after it instead of inside unread data.
                source.skip(readCount.toLong())
                return true
            }
        }
    }
}
