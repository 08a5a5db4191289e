package app.ads

import kotlin.reflect.KProperty

/**
 * <h3 style="color:#000000;">Read-write property delegation contract.</h3>
 *
 * <p style="color:#000000;">
 * Extends property access with mutation support.
 * </p>
 *
 */
interface WritablePropertyDelegate<in R, T> : PropertyDelegate<R, T> {
    /**
     * getValue is redeclared so that getter and setter share one invariant T.
     */
    override fun getValue(thisRef: R, property: KProperty<*>): T
    fun setValue(thisRef: R, property: KProperty<*>, value: T)
}
