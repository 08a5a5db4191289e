/*
 * Mutable map that adds a lookup taking any key and returning an untyped value.
 */
package app.ads

internal interface KeyedMap<K, V> : MutableMap<K, V> {
    fun lookup(key: Any): Any?
}
