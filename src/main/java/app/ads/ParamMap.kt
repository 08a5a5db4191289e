/*
 * Wraps one SharedPreferences file. put picks the typed setter from the value's runtime type, and
 * get picks the getter from the default's type, so a key must be read with the type it was written
 * with.
 */
package app.ads

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's persistent key-value settings (token, user, ad ids, flags), kept in SharedPreferences.
 * A value is read back with the type of the default it is asked for.
 */
object ParamMap {

    /**
     * Looked up on each access; Android returns the same instance for a given file name within the
     * process.
     */
    private val prefs: SharedPreferences
        get() = ViewUtils.getAppContext().getSharedPreferences("app_params", Context.MODE_PRIVATE)

    @JvmStatic
    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            // A null value removes the key, so a later get returns the default.
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply updates memory at once and writes the file in the background.
        editor.apply()
    }

    operator fun set(key: String, value: Any?) = put(key, value)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> get(key: String, default: T): T {
        val prefs = prefs
        // An absent key skips the typed getter. For example, put("n", 3) followed by get("n", 0L)
        // throws ClassCastException.
        if (!prefs.contains(key)) return default
        return when (default) {
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            is Float -> prefs.getFloat(key, default)
            else -> prefs.getString(key, default as String?)
        } as T
    }

    @JvmStatic
    fun getInt(key: String, default: Int): Int = get(key, default)

    @JvmStatic
    fun putInt(key: String, value: Int) = put(key, value)

    @JvmStatic
    fun getLong(key: String, default: Long): Long = get(key, default)

    @JvmStatic
    fun getString(key: String, default: String?): String? = get(key, default)

    @JvmStatic
    fun putString(key: String, value: String?) = put(key, value)

    /** Records a counter the app reports on, such as the rewarded ads seen on the welfare tab. */
    @JvmStatic
    fun report(key: String, value: Any?) = put(key, value)
}
