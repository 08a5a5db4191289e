package app.ads

interface SuspendHandler {
    suspend fun handle(
        owner: Any?
    )

    /**
     * Not suspending, unlike handle, so it can be called outside a coroutine.
     */
    fun release(
        owner: Any?
    )
}
