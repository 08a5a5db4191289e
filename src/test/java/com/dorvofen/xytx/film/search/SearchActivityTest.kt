package com.dorvofen.xytx.film.search

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import app.ads.AdConfig2
import app.ads.ApiClient
import app.ads.ApiResult
import app.ads.FilmApi
import app.ads.ParamMap
import app.ads.SearchTipDialog
import com.dorvofen.xytx.film.R
import com.dorvofen.xytx.film.app.XYFilmApp
import com.dorvofen.xytx.film.bean.UserInfo
import com.dorvofen.xytx.film.databinding.SearchItemVideoBinding
import com.dorvofen.xytx.film.launcher.repo.StartRepo
import com.dorvofen.xytx.film.player.PlayerVideoActivity
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowSystemClock
import stubs.server.FilmServer
import java.time.Duration

/** J14: the search screen on the stand-in's first source site, as HomeBrowserFragment starts it. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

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

    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun signedInUserOnAValidatedNetwork() {
        val app = RuntimeEnvironment.getApplication() as XYFilmApp
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        val api = ApiClient.create().getService(FilmApi::class.java)
        val init = runBlocking { StartRepo(api, Gson()).initApp(mapOf("deviceCode" to "search-test")).first() }
        ParamMap["APP_TOKEN"] = (init as ApiResult.Success).data.token
        app.saveUserInfo(UserInfo(userName = "tester", riskFlag = 0, vipFlag = 0))
    }

    private fun open(keywords: String): SearchActivity {
        val context: Context = RuntimeEnvironment.getApplication()
        val intent = Intent(context, SearchActivity::class.java)
            .putExtra("search_keywords", keywords).putExtra("film_id", "7")
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            looper.idle()
            Thread.sleep(5)
        }
        looper.idle()
    }

    @Test
    fun aKeywordSearchShowsTheSitesFilmsAndAResultOpensThePlayer() {
        val screen = open("星际")
        waitFor { screen.viewModel.resultLive.value != null }
        val list = screen.binding.rvSearchVideo
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { SearchItemVideoBinding.bind(list.getChildAt(it)) }
        assertEquals(listOf("星际远航", "星际远航2"), rows.map { it.tvVideoTitle.text.toString() })
        assertEquals("此片由影视站一提供", rows[0].tvVideoSubTitle.text.toString())

        // ClickUtils keeps the last click time per view id across tests; move the clock past them.
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        rows[1].root.performClick()
        (ShadowDialog.getLatestDialog() as SearchTipDialog).binding.tvLookAd.performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(PlayerVideoActivity::class.java.name, started.component!!.className)
        val hit = screen.viewModel.resultLive.value!!.data[1]
        assertEquals(hit.detailLink, started.getStringExtra("film_html_link"))
        assertEquals("星际远航2", started.getStringExtra("film_name"))
        assertEquals("1", started.getStringExtra("film_site_id"))
        assertEquals("7", started.getStringExtra("film_id"))
    }

    @Test
    fun anUnknownKeywordShowsTheEmptyStateWithSwitchSource() {
        val screen = open("没有这部片")
        waitFor { screen.viewModel.resultLive.value != null }
        assertTrue(screen.viewModel.resultLive.value!!.data.isEmpty())
        assertTrue(screen.findViewById<View>(R.id.tv_switch_source).isShown)
        assertEquals(View.GONE, screen.binding.rvSearchVideo.visibility)
    }

    @Test
    fun pickingAnotherSourceSearchesItAfterTheRewardAd() {
        AdConfig2.reward_ad_placement_id = "reward-1"
        val screen = open("星际")
        waitFor { screen.viewModel.resultLive.value != null }
        val first = screen.viewModel.resultLive.value
        val sources = screen.binding.rvSource
        sources.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        sources.layout(0, 0, 1080, 200)
        sources.getChildAt(1).performClick()
        (ShadowDialog.getLatestDialog() as SearchTipDialog).binding.tvLookAd.performClick()
        waitFor { screen.viewModel.resultLive.value !== first }
        assertEquals(listOf("星际远航"), screen.viewModel.resultLive.value!!.data.map { it.name })
        assertTrue(sources.getChildAt(1).isSelected)
    }

    @Test
    fun theNoKeywordMarkerRunsNoSearch() {
        val screen = open("-1")
        waitFor { screen.binding.rvSource.adapter!!.itemCount == 2 }
        val settle = System.currentTimeMillis() + 500
        waitFor { System.currentTimeMillis() > settle }
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(screen.viewModel.resultLive.value)
        assertEquals("", screen.binding.etSearch.text.toString())
    }
}
