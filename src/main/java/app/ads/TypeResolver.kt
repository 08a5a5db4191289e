package app.ads

import kotlin.reflect.KClass

/**
 * <h3 style="color:#000000;">Interface for resolving a value for a class and its type arguments.</h3>
 *
 * <p style="color:#000000;">
 * Provides a resolution method that looks up a result by a class key
 * together with a list of type arguments.
 * </p>
 */
interface TypeResolver<T> {

    /**
     * <h3 style="color:#000000;">Resolves a value for the given key and types.</h3>
     *
     * <p style="color:#000000;">
     * Looks up the result for the class key and its type arguments.
     * </p>
     *
     * @param key class key
     * @param types type arguments
     * @return resolved value
     */
    fun resolve(
        key: KClass<*>,
        types: List<*>
    ): Any?

}
