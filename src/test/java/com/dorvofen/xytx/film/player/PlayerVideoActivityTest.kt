package com.dorvofen.xytx.film.player

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.TextView
import app.ads.AdConfig2
import app.ads.EpisodeSelectDialog
import app.ads.SearchTipDialog
import com.dorvofen.xytx.film.MainActivity
import com.dorvofen.xytx.film.R
import com.dorvofen.xytx.film.TestEnv
import com.dorvofen.xytx.film.widget.watch.WatchTimeManager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * The player screen as the app opens it (film_html_link, film_name, film_site_id, film_id), on a
 * registered device against the stand-in server and its source-site pages.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerVideoActivityTest {

    @get:Rule val env = TestEnv("player-test", step = Duration.ofMillis(10))
    /**
     * The server root without the /api/ suffix; the site pages and media files are served under
     * it.
     */
    private val site get() = env.server.baseUrl().removeSuffix("/api/")

    @Before
    fun registeredUserWithWatchTime() {
        env.saveUser()
        // Adds 3600 to the watch-time bonus, so the limit does not block playback unless a test
        // ends the bonus.
        WatchTimeManager2.addBonus(3600)
    }

    /**
     * Set by openFilm, so tests can reconfigure, recreate or pause the most recently opened
     * player.
     */
    private lateinit var opened: ActivityController<PlayerVideoActivity>

    /** Opens the film found by the site's search page, as a search result opens it. */
    private fun openFilm(name: String = "星际远航"): PlayerVideoActivity {
        // The name is URL-encoded as UTF-8, because the titles are not ASCII.
        val page = URL("$site/site/1/search?wd=" + URLEncoder.encode(name, "UTF-8")).readText()
        // The first anchor with class "film" gives the link. The `!!` fails the test if the page
        // lists no film.
        val link = Regex("<a class=\"film\" href=\"([^\"]+)\"").find(page)!!.groupValues[1]
        val intent = Intent(env.app, PlayerVideoActivity::class.java)
            .putExtra("film_html_link", link)
            .putExtra("film_name", name)
            .putExtra("film_site_id", "1")
            .putExtra("film_id", link.substringAfterLast('/'))
        opened = Robolectric.buildActivity(PlayerVideoActivity::class.java, intent).setup()
        val player = opened.get()
        // Waits only for the details to load. Playback starts later, which is why tests wait again
        // on currentUrl.
        env.waitFor { player.viewModel.filmDetailsLive.value != null }
        return player
    }

    /**
     * URI of the media item loaded in the underlying player. It reads "null" when no item is set,
     * because toString is applied to a null URI.
     */
    private fun PlayerVideoActivity.mediaUri() =
        playerManager.player.currentMediaItem?.localConfiguration?.uri.toString()

    @Test
    fun openingAFilmPlaysTheFirstEpisodesPlayUrl() {
        val player = openFilm()
        env.waitFor { player.playerManager.currentUrl.isNotEmpty() }
        assertEquals("$site/media/f1-1-1.m3u8", player.playerManager.currentUrl)
        assertEquals("$site/media/f1-1-1.m3u8", player.mediaUri())
    }

    @Test
    fun pickingAnotherEpisodePlaysItsUrl() {
        val player = openFilm()
        env.waitFor { player.playerManager.currentUrl.isNotEmpty() }
        // Scrolling first gives position 1 a view holder, and pastDebounce lets the tap through.
        player.binding.rvEpisode.scrollToPosition(1)
        env.pastDebounce()
        player.binding.rvEpisode.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        env.waitFor { player.playerManager.currentUrl.endsWith("f1-1-2.m3u8") }
        assertEquals("$site/media/f1-1-2.m3u8", player.mediaUri())
    }

    @Test
    fun aPlaybackThatCannotConnectShowsTheTimeoutTipAndSwitchLinePlaysTheNextLine() {
        env.server.closeConnectionOn("f1-1-1.m3u8")
        try {
            val player = openFilm()
            env.waitFor { player.binding.timeoutLayout.visibility == View.VISIBLE }
            assertEquals("视频加载超时，请检查网络", player.binding.tvTimeoutTip.text.toString())
            env.pastDebounce()
            player.binding.btnSwitchLine.performClick()
            env.waitFor { player.playerManager.currentUrl == "$site/media/f1-2-1.m3u8" }
        } finally {
            env.server.closeConnectionOn(null)
        }
    }

    @Test
    fun switchingToALineWithFewerEpisodesPlaysItsLastEpisode() {
        val player = openFilm("星际远航2")
        env.waitFor { player.playerManager.currentUrl.isNotEmpty() }
        player.binding.rvEpisode.scrollToPosition(2)
        env.pastDebounce()
        player.binding.rvEpisode.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        env.waitFor { player.playerManager.currentUrl.endsWith("f2-1-3.m3u8") }
        env.pastDebounce()
        player.binding.btnSwitchLine.performClick()
        env.waitFor { player.playerManager.currentUrl == "$site/media/f2-2-2.m3u8" }
    }

    @Test
    fun theEpisodeSheetStaysThroughFullscreenAndAPlayerRebuiltBySystemClosesIt() {
        val player = openFilm()
        env.waitFor { player.playerManager.currentUrl.isNotEmpty() }
        env.pastDebounce()
        player.binding.tvEpisodeSelect.performClick()
        env.looper.idle()
        assertTrue(player.supportFragmentManager.findFragmentByTag("SelectEpisodeDialog") is EpisodeSelectDialog)

        // An orientation change on the same controller keeps the activity, as assertSame checks,
        // and the sheet stays with it.
        opened.configurationChange(Configuration(player.resources.configuration).apply {
            orientation = Configuration.ORIENTATION_LANDSCAPE
        })
        assertSame(player, opened.get())
        assertTrue(player.supportFragmentManager.findFragmentByTag("SelectEpisodeDialog") is EpisodeSelectDialog)

        // recreate() rebuilds the activity as the system would, and the rebuilt player shows no
        // episode sheet.
        opened.recreate()
        env.looper.idle()
        assertNull(opened.get().supportFragmentManager.findFragmentByTag("SelectEpisodeDialog"))
    }

    @Test
    fun collectTogglesTheFilmInTheUsersFavorites() {
        val player = openFilm()
        val userId = env.app.userInfo!!.userId
        // Reads the user's favorite titles straight from the API, blocking until they arrive.
        fun favorites() = runBlocking { env.api.getFavorites(userId, 1, 10).data!!.records.map { it.targetTitle } }
        env.waitFor { player.playerManager.currentUrl.isNotEmpty() }

        env.pastDebounce()
        player.binding.tvCollection.performClick()
        // After the first tap collectionLive's time is 1 and the film is listed. After the second
        // tap the time is 0 and the list is empty.
        env.waitFor { player.viewModel.collectionLive.value?.time == 1L }
        assertEquals(listOf("星际远航"), favorites())

        env.pastDebounce()
        player.binding.tvCollection.performClick()
        env.waitFor { player.viewModel.collectionLive.value?.time == 0L }
        assertEquals(emptyList<String>(), favorites())
    }

    @Test
    fun castingOpensItsSheetAfterTheRewardedAd() {
        AdConfig2.reward_ad_placement_id = "reward-1"
        val player = openFilm()
        env.pastDebounce()
        // Casting first shows a SearchTipDialog. Clicking its ad button leads to the casting
        // BottomSheetDialog.
        player.binding.tvTouPing.performClick()
        (ShadowDialog.getLatestDialog() as SearchTipDialog).binding.tvLookAd.performClick()
        env.waitFor { ShadowDialog.getLatestDialog() is BottomSheetDialog }
    }

    @Test
    fun theWatchTimeLimitBlocksANonVipUserAndNotAVipOne() {
        // With the bonus ended, a non-VIP user is stopped: the expired layout shows and no URL is
        // set for playback.
        env.endBonus()

        val blocked = openFilm()
        env.looper.idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, blocked.binding.layoutTimeExpired.visibility)
        assertEquals("", blocked.playerManager.currentUrl)

        // The user buys VIP; the stand-in marks the order paid.
        env.server.markPaid(env.vipOrder().orderNo)
        env.saveUser()
        assertEquals(1, env.app.userInfo!!.vipFlag)

        val vip = openFilm()
        env.waitFor { vip.playerManager.currentUrl.isNotEmpty() }
        assertEquals(View.GONE, vip.binding.layoutTimeExpired.visibility)
    }

    @Test
    fun theRewardAdForWatchTimePlaysTheFilmUntilTheGrantedTimeRunsOut() {
        // MainActivity, which credits the reward, lies stopped behind the player.
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop()
        env.endBonus()
        AdConfig2.reward_ad_placement_id = "reward-1"
        val player = openFilm()
        env.waitFor { player.binding.layoutTimeExpired.visibility == View.VISIBLE }

        env.pastDebounce()
        // The button shows the reward ad. Once the reward is credited, playback starts and the
        // expired layout hides.
        player.binding.btnWatchAdForTime.performClick()
        env.waitFor { player.playerManager.currentUrl.isNotEmpty() }
        assertEquals(View.GONE, player.binding.layoutTimeExpired.visibility)

        // film/awardViewing grants 40 s for a user who had none.
        env.looper.idleFor(Duration.ofSeconds(30))
        assertEquals(View.GONE, player.binding.layoutTimeExpired.visibility)
        // After 30 s the 40 s grant still runs, but 12 s more makes 42 s in all and passes it, so
        // the expired layout returns.
        env.looper.idleFor(Duration.ofSeconds(12))
        assertEquals(View.VISIBLE, player.binding.layoutTimeExpired.visibility)
    }

    @Test
    fun thePlayerListsTheRecommendedFilms() {
        val player = openFilm()
        val list = player.binding.rvRecommend
        env.waitFor { list.adapter!!.itemCount > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("星际远航", first.findViewById<TextView>(R.id.tv_title).text.toString())
        // The first recommendation is the film itself, out of four in total.
        assertEquals(4, list.adapter!!.itemCount)
    }

    @Test
    fun watchingReportsTheHistoryAfterFiveSecondsAndAgainOnPause() {
        val player = openFilm()
        val userId = env.app.userInfo!!.userId
        fun history() = runBlocking { env.api.getPlayHistory(userId, 1, 10).data!!.records }
        // Waiting for playback past 5.5 s leaves time for the report due at five seconds to be
        // sent.
        env.waitFor { player.playerManager.currentPosition() > 5500 }
        env.waitFor { history().isNotEmpty() }
        val watched = history().single()
        assertEquals("$site/site/1/play/f1/1/1", watched.videoUrl)
        assertTrue(watched.playPosition >= 5000)

        env.looper.idleFor(Duration.ofSeconds(2))
        opened.pause()
        // Pausing sends another report whose later position must equal the player's position at
        // the moment of the pause.
        env.waitFor { history().single().playPosition > watched.playPosition }
        assertEquals(player.playerManager.currentPosition().toInt(), history().single().playPosition)
    }
}
