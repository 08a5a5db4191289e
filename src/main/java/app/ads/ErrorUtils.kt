/*
 * Because fail returns Nothing, Kotlin callers can use it as an expression, for example after ?:.
 */
package app.ads

/** Stops with a programming error that the message explains. */
object ErrorUtils {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
