/*
 * Adds a current value to a readable flow; nothing in this interface can set it.
 */
package app.ads

/**
 * A [ReadOnlyValueFlow] that holds a current [value].
 */
interface ReadOnlyState<out T> : ReadOnlyValueFlow<T> {
    val value: T
}
