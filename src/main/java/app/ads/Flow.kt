package app.ads

/**
 * A stream of values that are passed to a [FlowCollector] when collected.
 */
interface  Flow<out T> {

    /**
     * Collects the values of this flow into the given [collector].
     */
    public suspend fun collect(collector: FlowCollector<T>)
}
