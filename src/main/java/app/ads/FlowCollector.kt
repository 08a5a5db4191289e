package app.ads

/**
 * Receiver of the values emitted by a [Flow].
 */
public fun interface FlowCollector<in T> {

    /**
     * Receives one value emitted by the upstream.
     */
    public suspend fun emit(value: T)
}
