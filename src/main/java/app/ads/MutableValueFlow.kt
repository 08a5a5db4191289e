/*
 * Joins ReadOnlyState and ValueFlow and redeclares value as a settable property.
 */
package app.ads

interface MutableValueFlow<T> : ReadOnlyState<T>, ValueFlow<T> {
    override var value: T
}
