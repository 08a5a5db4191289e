/*
 * Single-method callback without arguments, usable as a Kotlin lambda.
 */
package app.ads

fun interface DismissListener {
    fun onDismiss()
}
