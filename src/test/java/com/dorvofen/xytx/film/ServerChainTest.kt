/*
 * Runs repos and view models directly against FilmServer and checks both the data they deliver and
 * the StateEvents a screen would receive. The run helper collects a view model's results, makes
 * the call, idles until a condition holds or an Error event arrives, and then cancels its
 * collector.
 */
package com.dorvofen.xytx.film

import app.ads.StateEvent
import com.dorvofen.xytx.film.home.repo.HomeRepo
import com.dorvofen.xytx.film.home.repo.MainRepo
import com.dorvofen.xytx.film.home.vm.HomeVM
import com.dorvofen.xytx.film.home.vm.MainVM
import com.dorvofen.xytx.film.me.repo.MemberRepo
import com.dorvofen.xytx.film.me.repo.ReportRepo
import com.dorvofen.xytx.film.search.repo.SearchRepo
import com.dorvofen.xytx.film.search.vm.SearchVM
import com.dorvofen.xytx.film.vonly.repo.VipOnlyRepo
import com.dorvofen.xytx.film.vonly.vm.VipOnlyVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.dradanix.ioliya.base.core.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's HTTP chain (ApiClient -> FilmApi -> repo -> VM) against the stand-in server, each test
 * as a fresh device that registered through auth/init.
 */
@RunWith(RobolectricTestRunner::class)
class ServerChainTest {

    @get:Rule val env = TestEnv("test-device")

    /** Runs a VM call, lets its request finish, and returns the events the screen was sent. */
    private fun <V : BaseViewModel> V.run(call: V.() -> Unit, done: () -> Boolean): List<StateEvent> {
        val events = mutableListOf<StateEvent>()
        // Main.immediate starts the collector right away, so it is subscribed before call() emits
        // anything.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { getResults().collect { events += it } }
        call()
        env.idleUntil { done() || events.any { it is StateEvent.Error } }
        // A final idle delivers any events posted after the condition became true.
        env.looper.idle()
        // Cancelling ends the endless collection, so the scope doesn't outlive the call.
        scope.cancel()
        return events
    }

    @Test
    fun memberVipOnlyMainAndReportAreas() {
        val order = env.vipOrder()
        // Nothing pays the order, so it stays unpaid.
        assertEquals(0, ok(MemberRepo(env.api, env.gson).queryOrderInfo(order.orderNo)).payStatus)

        val vipOnly = VipOnlyVM(VipOnlyRepo(env.api, env.gson))
        vipOnly.run({ loadUserInfo() }) { vipOnly.userLive.value != null }
        assertEquals(0, vipOnly.userLive.value!!.data.vipFlag)
        vipOnly.run({ loadVipData("", 1, 10) }) { vipOnly.vipLive.value != null }
        assertTrue(vipOnly.vipLive.value!!.data.isNotEmpty())

        val main = MainVM(MainRepo(env.api, env.gson))
        // Waits until lookTime moves off zero, then checks that it equals the 40 that was passed
        // in.
        main.run({ addWatchTime("ad-1", "reward", 40) }) { main.lookTime.value > 0 }
        assertEquals(40L, main.lookTime.value)

        assertEquals("1", ok(ReportRepo(env.api, env.gson).reportAdEvent(mapOf("adBehavior" to "show", "adCode" to "ad-1"))))
    }

    @Test
    fun serverErrorsAndDroppedConnectionsReachTheScreenAsErrors() {
        // Banners answer 500 with a message and the source path drops the connection, which covers
        // both an HTTP error and a transport failure.
        env.server.failPath("tags/banners", 500, "server down")
        env.server.closeConnectionOn("tags/source")
        try {
            val home = HomeVM(HomeRepo(env.api, env.gson))
            // With done always false, only an Error event ends the wait; otherwise it runs the
            // full 15 s.
            val error = home.run({ loadBanners() }) { false }.filterIsInstance<StateEvent.Error>().single()
            assertEquals(500, error.code)
            assertEquals("server down", error.message)
            assertEquals(null, home.banners.value)
            // With a null message, the error must still carry the code 500.
            env.server.failPath("tags/banners", 500, null)
            assertEquals(500, home.run({ loadBanners() }) { false }.filterIsInstance<StateEvent.Error>().single().code)

            val search = SearchVM(SearchRepo(env.api, env.gson))
            val events = search.run({ loadSite() }) { false }
            // The dropped connection reaches the screen as exactly one Error and leaves siteLive
            // empty.
            assertEquals(1, events.filterIsInstance<StateEvent.Error>().size)
            assertTrue(search.siteLive.value.isEmpty())
        } finally {
            // Restores normal answers in finally, so the server is back to normal even if an
            // assertion failed.
            env.server.failPath("tags/banners", 200, null)
            env.server.closeConnectionOn(null)
        }
    }
}
