/*
 * Encodes with UTF-8 explicitly, so the bytes don't depend on the device's default charset.
 */
package app.ads

/**
 * A page's UTF-8 bytes, as the search uploads the result page it fetched.
 */
object ByteCodec {

    fun encode(text: String): ByteArray = text.toByteArray(Charsets.UTF_8)
}
