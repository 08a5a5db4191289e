package app.ads

/**
 * A [Flow] whose values can be read but not emitted through this type.
 */
interface ReadOnlyValueFlow<out T> : Flow<T>
