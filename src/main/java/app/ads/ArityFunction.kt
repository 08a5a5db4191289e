package app.ads

/**
 * An [Invocable] that reports its arity.
 */
interface ArityFunction<R> : Invocable<R> {

    /**
     * Arity of this function.
     *
     * @return [Int]
     */
    val arity: Int
}
