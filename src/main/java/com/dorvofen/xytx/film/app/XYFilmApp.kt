/*
 * The Application subclass. On start it publishes itself through AppHolder, tracks activity
 * lifecycles, registers the network monitor and hands the page-state views to StateLayoutHelper.
 * After that it keeps the session's user record in memory, which getUsername reads back.
 */
package com.dorvofen.xytx.film.app

import app.ads.AppHolder
import app.ads.AppLifecycleTracker
import app.ads.HiltBaseApplication
import app.ads.NetworkMonitor
import app.ads.PageStateViews
import app.ads.ParamMap
import app.ads.StateLayoutHelper
import com.dorvofen.xytx.film.bean.UserInfo

/**
 * The application: it holds the signed-in user and the welfare state, tracks the activities and
 * watches the network.
 */
class XYFilmApp : HiltBaseApplication() {

    val activityTracker = AppLifecycleTracker()

    /** The user from auth/info; null until it has been fetched. */
    var userInfo: UserInfo? = null

    /** Set once the welfare tab's rewarded ads have all been watched. */
    var adFree = false

    /** Whether the server counts the welfare ads as all watched. */
    private var fuliAdsCompleted = false

    /** The token from auth/init, which every request carries. */
    val token: String?
        get() = ParamMap.getString("APP_TOKEN", "")

    override fun onCreate() {
        // Assigned before super.onCreate, so anything the base class starts can already reach the
        // app through AppHolder.
        AppHolder.mApp = this
        super.onCreate()
        registerActivityLifecycleCallbacks(activityTracker)
        NetworkMonitor.INSTANCE.register(this)
        StateLayoutHelper.setInitializer(PageStateViews)
    }

    fun saveUserInfo(user: UserInfo?) {
        userInfo = user
    }

    fun getUsername(): String? = userInfo?.userName

    fun setFuliAdsCompleted(completed: Boolean) {
        fuliAdsCompleted = completed
    }
}
