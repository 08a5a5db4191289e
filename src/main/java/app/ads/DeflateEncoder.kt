package app.ads

import java.io.Closeable
import java.io.IOException
import java.util.zip.Deflater
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okio.DeflaterSink
import okio.Sink

/**
 * The empty stored block that ends a sync-flushed deflate output; RFC 7692 drops these 4 bytes.
 */
private val deflateTrailer = "0000ffff".decodeHex()

class DeflateEncoder(
    private val noContextTakeover: Boolean
) : Closeable {
    private val buffer = Buffer()
    /**
     * True selects raw deflate output, with no zlib header or checksum.
     */
    private val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
    private val deflaterSink = DeflaterSink(buffer as Sink, deflater)

    @Throws(IOException::class)
    fun deflate(
        buffer: Buffer
    ) {
        // The internal buffer must be empty on entry; each call drains it at the end.
        require(this.buffer.size == 0L)
        // Without context takeover, each message starts from a fresh dictionary, so it can be
        // inflated on its own.
        if (noContextTakeover) {
            deflater.reset()
        }
        // Consumes every input byte; flush then forces all compressed output into this.buffer.
        deflaterSink.write(buffer, buffer.size)
        deflaterSink.flush()
        // Trim the 4-byte trailer when the output ends with it, otherwise append a zero byte.
        if (this.buffer.endsWith(deflateTrailer)) {
            this.buffer.readAndWriteUnsafe().use {
                it.resizeBuffer(this.buffer.size - 4)
            }
        } else {
            this.buffer.writeByte(0)
        }
        // The caller's buffer, emptied by the write above, now holds the compressed bytes, and
        // this.buffer is empty again.
        buffer.write(this.buffer, this.buffer.size)
    }

    private fun Buffer.endsWith(
        byteString: ByteString
    ): Boolean {
        return rangeEquals(size - byteString.size, byteString)
    }

    @Throws(IOException::class)
    override fun close() {
        // Also ends the deflater, releasing its native memory.
        deflaterSink.close()
    }

}
