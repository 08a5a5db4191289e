/*
 * Compresses text, encoded as UTF-8, into gzip bytes in memory.
 */
package app.ads

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

/**
 * Gzip of a page's UTF-8 bytes, as the player uploads the pages it visits.
 */
object GzipCodec {

    fun encode(text: String): ByteArray {
        val out = ByteArrayOutputStream()
        // use closes the gzip stream first, which writes its trailer before the bytes are read.
        GZIPOutputStream(out).use { it.write(text.toByteArray(Charsets.UTF_8)) }
        return out.toByteArray()
    }
}
