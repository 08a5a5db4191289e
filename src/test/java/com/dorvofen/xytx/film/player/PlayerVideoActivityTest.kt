package com.dorvofen.xytx.film.player

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import app.ads.AdConfig2
import app.ads.ApiClient
import app.ads.ApiResult
import app.ads.FilmApi
import app.ads.NetworkMonitor
import app.ads.ParamMap
import app.ads.SearchTipDialog
import com.dorvofen.xytx.film.app.XYFilmApp
import com.dorvofen.xytx.film.launcher.repo.StartRepo
import com.dorvofen.xytx.film.me.repo.MemberRepo
import com.dorvofen.xytx.film.widget.watch.WatchTimeManager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.FilmServer
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * The player screen as the app opens it (film_html_link, film_name, film_site_id, film_id), on a
 * registered device against the stand-in server and its source-site pages.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerVideoActivityTest {

    companion object {
        private val server = FilmServer()

        @BeforeClass @JvmStatic
        fun startServer() {
            server.start(0)
            System.setProperty("film.baseUrl", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private val gson = Gson()
    private val site = server.baseUrl().removeSuffix("/api/")
    private val app get() = RuntimeEnvironment.getApplication() as XYFilmApp
    private lateinit var api: FilmApi

    @Before
    fun registeredUserWithWatchTime() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        NetworkMonitor.setConnected(null)

        api = ApiClient.create().getService(FilmApi::class.java)
        ParamMap["APP_TOKEN"] = ok(StartRepo(api, gson).initApp(mapOf("deviceCode" to "player-test"))).token
        app.saveUserInfo(ok(StartRepo(api, gson).getUserInfo()))
        WatchTimeManager2.addBonus(3600)
    }

    private fun <T> ok(flow: Flow<ApiResult<T>>): T = runBlocking { (flow.first() as ApiResult.Success).data }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    /** Opens the film found by the site's search page, as a search result opens it. */
    private fun openFilm(name: String = "星际远航"): PlayerVideoActivity {
        val page = URL("$site/site/1/search?wd=" + URLEncoder.encode(name, "UTF-8")).readText()
        val link = Regex("<a class=\"film\" href=\"([^\"]+)\"").find(page)!!.groupValues[1]
        val intent = Intent(app, PlayerVideoActivity::class.java)
            .putExtra("film_html_link", link)
            .putExtra("film_name", name)
            .putExtra("film_site_id", "1")
            .putExtra("film_id", link.substringAfterLast('/'))
        val player = Robolectric.buildActivity(PlayerVideoActivity::class.java, intent).setup().get()
        waitFor { player.viewModel.filmDetailsLive.value != null }
        return player
    }

    private fun PlayerVideoActivity.mediaUri() =
        playerManager.player.currentMediaItem?.localConfiguration?.uri.toString()

    @Test
    fun openingAFilmPlaysTheFirstEpisodesPlayUrl() {
        val player = openFilm()
        waitFor { player.playerManager.currentUrl.isNotEmpty() }
        assertEquals("$site/media/f1-1-1.m3u8", player.playerManager.currentUrl)
        assertEquals("$site/media/f1-1-1.m3u8", player.mediaUri())
    }

    @Test
    fun pickingAnotherEpisodePlaysItsUrl() {
        val player = openFilm()
        waitFor { player.playerManager.currentUrl.isNotEmpty() }
        player.binding.rvEpisode.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        player.binding.rvEpisode.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { player.playerManager.currentUrl.endsWith("f1-1-2.m3u8") }
        assertEquals("$site/media/f1-1-2.m3u8", player.mediaUri())
    }

    @Test
    fun aPlaybackThatCannotConnectShowsTheTimeoutTipAndSwitchLinePlaysTheNextLine() {
        server.closeConnectionOn("f1-1-1.m3u8")
        try {
            val player = openFilm()
            waitFor { player.binding.timeoutLayout.visibility == View.VISIBLE }
            assertEquals("视频加载超时，请检查网络", player.binding.tvTimeoutTip.text.toString())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            player.binding.btnSwitchLine.performClick()
            waitFor { player.playerManager.currentUrl == "$site/media/f1-2-1.m3u8" }
        } finally {
            server.closeConnectionOn(null)
        }
    }

    @Test
    fun collectTogglesTheFilmInTheUsersFavorites() {
        val player = openFilm()
        val userId = app.userInfo!!.userId
        fun favorites() = runBlocking { api.getFavorites(userId, 1, 10).data!!.records.map { it.targetTitle } }
        waitFor { player.playerManager.currentUrl.isNotEmpty() }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        player.binding.tvCollection.performClick()
        waitFor { player.viewModel.recommendLive.value?.time == 1L }
        assertEquals(listOf("星际远航"), favorites())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        player.binding.tvCollection.performClick()
        waitFor { player.viewModel.recommendLive.value?.time == 0L }
        assertEquals(emptyList<String>(), favorites())
    }

    @Test
    fun castingOpensItsSheetAfterTheRewardedAd() {
        AdConfig2.reward_ad_placement_id = "reward-1"
        val player = openFilm()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        player.binding.tvTouPing.performClick()
        (ShadowDialog.getLatestDialog() as SearchTipDialog).binding.tvLookAd.performClick()
        waitFor { ShadowDialog.getLatestDialog() is BottomSheetDialog }
    }

    @Test
    fun theWatchTimeLimitBlocksANonVipUserAndNotAVipOne() {
        ParamMap.put("KEY_LOCAL_BONUS_DEADLINE_MS", System.currentTimeMillis() - 1000)
        WatchTimeManager2.restoreBonus(app)

        val blocked = openFilm()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, blocked.binding.layoutTimeExpired.visibility)
        assertEquals("", blocked.playerManager.currentUrl)

        // The user buys VIP; the stand-in marks the order paid.
        val member = MemberRepo(api, gson)
        server.markPaid(ok(member.submitVipPackageInfo(ok(member.membershipPackage()).first().id)).orderNo)
        app.saveUserInfo(ok(StartRepo(api, gson).getUserInfo()))
        assertEquals(1, app.userInfo!!.vipFlag)

        val vip = openFilm()
        waitFor { vip.playerManager.currentUrl.isNotEmpty() }
        assertEquals(View.GONE, vip.binding.layoutTimeExpired.visibility)
    }
}
