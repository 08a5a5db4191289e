/*
 * A subclass that overrides onCreate must call super.onCreate(), or the shared app context is
 * never set.
 */
package app.ads

import android.app.Application

/**
 * The app's base Application: it makes itself the context that ViewUtils.getAppContext() and the
 * stores built on it reach.
 */
abstract class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ViewUtils.setAppContext(this)
    }
}
