/*
 * Holds one process-wide application reference in mApp and returns it through several accessors
 * that differ only in name.
 */
package app.ads

import com.dorvofen.xytx.film.app.XYFilmApp
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

object AppHolder {

    lateinit var mApp: XYFilmApp

    val app: XYFilmApp
        /**
         * Renames the JVM getter so it does not clash with getApp() below.
         */
        @JvmName("app") get() = mApp

    val application: XYFilmApp get() = mApp

    fun getApp(): XYFilmApp = mApp

    fun get(): XYFilmApp = mApp

    fun getInstance(): XYFilmApp = mApp

    fun getContext(): android.content.Context = mApp

    /**
     * Every username assignment calls setUsername with the old and new values.
     */
    private val usernameRef = object : ObservableProperty<String>("") {
        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
            setUsername(oldValue, newValue)
        }
    }

    // Change hook for username; currently does nothing.
    fun setUsername(oldValue: String, value: String) {

    }

    var username by usernameRef
}
