package app.ads

interface ValueFlow<T> : ReadOnlyValueFlow<T>, FlowCollector<T> {
    /**
     * Does not suspend. It accepts Any?, not T, and reports by its result whether the value was
     * taken.
     */
    fun tryEmit(
        value: Any?
    ): Boolean

    fun asReadOnly(): ReadOnlyState<T>

    override suspend fun emit(value: T)
}
