/*
 * Builds a Plugin from an optional list of plugins and reports a name and an ordering number; load
 * declares the reflection exceptions it may throw.
 */
package app.ads

import java.lang.reflect.InvocationTargetException

interface PluginLoader {
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun load(
        allFactories: List<@JvmSuppressWildcards Plugin?>?
    ): Plugin?
    
    fun name(): String?
    
    fun order(): Int
}
