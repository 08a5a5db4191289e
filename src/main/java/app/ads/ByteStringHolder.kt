/*
 * Declares two methods returning an okio ByteString and one clearing method.
 */
package app.ads

import okio.ByteString

interface ByteStringHolder {
    fun readBytes(): ByteString
    fun clearBuffer()
    fun peekBytes(): ByteString

    companion object
}
