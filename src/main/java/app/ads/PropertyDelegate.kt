package app.ads

import kotlin.reflect.KProperty

/**
 * <h3 style="color:#000000;">Property access abstraction.</h3>
 *
 * <p style="color:#000000;">
 * Defines read-only property delegation operations.
 * </p>
 *
 * @param R receiver type
 * @param T property type
 */
fun interface PropertyDelegate<in R, out T> {

    /**
     * <h3 style="color:#000000;">Retrieves property value.</h3>
     *
     * <p style="color:#000000;">
     * Resolves property value for given receiver and property metadata.
     * </p>
     *
     * @param thisRef receiver instance
     * @param property property descriptor
     * @return property value
     */
    fun getValue(thisRef: R, property: KProperty<*>): T
}
