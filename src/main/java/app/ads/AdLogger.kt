/*
 * Every method forwards straight to android.util.Log: log, d and debug write at debug level, info
 * and i at info level, and w and e at warn and error. @JvmStatic lets Java call AdLogger.d(...)
 * directly, and logInstance hands Java callers the object itself.
 */
package app.ads

import android.util.Log

/**
 * The app's logger: every level goes to logcat under the caller's tag.
 */
object AdLogger {

    @JvmStatic
    val logInstance: AdLogger get() = this

    @JvmStatic
    fun log(tag: String?, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
