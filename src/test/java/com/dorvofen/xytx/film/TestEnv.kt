/*
 * A JUnit rule that sets up and tears down what each test needs. Before each test it starts
 * FilmServer, points film.baseUrl at it and marks the network validated. For a named device it
 * also builds the API and stores the token that auth/init returns. Afterwards it stops the
 * interstitial scheduler, ends the watch bonus and stops the server. The helpers fetch data
 * through repos with ok and idle the main looper in time-limited loops.
 */
package com.dorvofen.xytx.film

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.ads.ApiClient
import app.ads.ApiResult
import app.ads.FilmApi
import app.ads.NetworkMonitor
import app.ads.ParamMap
import com.dorvofen.xytx.film.app.XYFilmApp
import com.dorvofen.xytx.film.launcher.repo.StartRepo
import com.dorvofen.xytx.film.me.repo.MemberRepo
import com.dorvofen.xytx.film.widget.InterstitialAdScheduler
import com.dorvofen.xytx.film.widget.watch.WatchTimeManager2
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import stubs.server.FilmServer
import java.time.Duration

/**
 * What the app's tests share, as a rule: a stand-in server for the test with the app pointed at it
 * (film.baseUrl), a validated network and, given [device], that device registered through auth/init.
 * Afterwards it ends what the app leaves running in its objects. Waits idle the main looper by
 * [step] of clock a round while background work runs.
 */
class TestEnv(private val device: String? = null, private val step: Duration = Duration.ZERO) : ExternalResource() {
    /**
     * Each test gets a new server, since JUnit builds a new test instance, and so a new rule, for
     * every test.
     */
    val server = FilmServer()
    val gson = Gson()
    lateinit var api: FilmApi
    val app get() = RuntimeEnvironment.getApplication() as XYFilmApp
    val looper get() = shadowOf(Looper.getMainLooper())

    override fun before() {
        server.start(0)
        // Set before ApiClient.create runs, so the client it builds targets this server.
        System.setProperty("film.baseUrl", server.baseUrl())
        validatedNetwork()
        // Without a device, api is never initialized, so user, saveUser and vipOrder would throw.
        if (device == null) return
        api = ApiClient.create().getService(FilmApi::class.java)
        // What StartVM.initApp stores from auth/init; every later request carries it.
        ParamMap["APP_TOKEN"] = ok(StartRepo(api, gson).initApp(mapOf("deviceCode" to device))).token
    }

    override fun after() {
        // These objects outlive the test; stopping them keeps their timers from running into the
        // next test.
        InterstitialAdScheduler.stop()
        endBonus() // MainActivity's bonus lives on in the WatchTimeManager2 object
        server.stop()
    }

    fun user() = ok(StartRepo(api, gson).getUserInfo())

    fun saveUser() = app.saveUserInfo(user())

    /** An order for the first VIP package, unpaid until the test has the stand-in mark it paid. */
    fun vipOrder() = MemberRepo(api, gson).let { ok(it.submitVipPackageInfo(ok(it.membershipPackage()).first().id)) }

    fun endBonus() {
        // A zero deadline clears the stored bonus before restoreBonus reads it.
        ParamMap.put("KEY_LOCAL_BONUS_DEADLINE_MS", 0L)
        WatchTimeManager2.restoreBonus(app)
        WatchTimeManager2.startCountdown(0) // and the watch time MainActivity took from the server
    }

    /** Idles the main looper until [done] holds or 15 s have passed; returns whether it holds. */
    fun idleUntil(done: () -> Boolean): Boolean {
        // The 15 s limit is measured in wall time, not looper time.
        val end = System.currentTimeMillis() + 15_000
        var held = done()
        while (!held && System.currentTimeMillis() < end) {
            // With the default zero step, idleFor runs only tasks that are already due. The short
            // sleep gives background threads time to finish their requests.
            looper.idleFor(step)
            Thread.sleep(5)
            held = done()
        }
        return held
    }

    /**
     * Fails the test with "timed out" instead of returning false.
     */
    fun waitFor(done: () -> Boolean) = assertTrue("timed out", idleUntil(done))

    /** A second on the main looper: past ClickUtils' debounce for a view just shown or clicked. */
    fun pastDebounce() = looper.idleFor(Duration.ofSeconds(1))

    /** ClickUtils keeps the last click time per view id across tests; moves the clock past them. */
    fun pastEarlierClicks() = ShadowSystemClock.advanceBy(Duration.ofHours(1))

    companion object {
        /** The network as a device online has it (NetworkMonitor takes only a validated one). */
        fun validatedNetwork() {
            val context: Context = RuntimeEnvironment.getApplication()
            val cm = context.getSystemService(ConnectivityManager::class.java)
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
            NetworkMonitor.setConnected(null)
        }
    }
}

/**
 * Takes the first result of a repo flow; any result other than ApiResult.Success fails the cast,
 * and with it the test.
 */
fun <T> ok(flow: Flow<ApiResult<T>>): T = runBlocking { (flow.first() as ApiResult.Success).data }
