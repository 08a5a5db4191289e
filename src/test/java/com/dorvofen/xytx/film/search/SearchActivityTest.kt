/*
 * Drives the search screen under Robolectric with the intent a caller would build, then asserts on
 * result rows, the empty state, source switching and the extras sent to the player. The TestEnv
 * rule supplies the app, its main looper and a helper that idles until a condition holds. Tests
 * wait on the view model's result LiveData rather than on views. Ad-gated steps go on through the
 * latest SearchTipDialog by clicking its tvLookAd view.
 */
package com.dorvofen.xytx.film.search

import android.content.Intent
import android.view.View
import app.ads.AdConfig2
import app.ads.SearchTipDialog
import com.dorvofen.xytx.film.R
import com.dorvofen.xytx.film.TestEnv
import com.dorvofen.xytx.film.bean.UserInfo
import com.dorvofen.xytx.film.databinding.SearchItemVideoBinding
import com.dorvofen.xytx.film.player.PlayerVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J14: the search screen on the stand-in's first source site, as HomeBrowserFragment starts it. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @get:Rule val env = TestEnv("search-test")

    @Before
    fun signedInUser() = env.app.saveUserInfo(UserInfo(userName = "tester", riskFlag = 0, vipFlag = 0))

    private fun open(keywords: String): SearchActivity {
        val intent = Intent(env.app, SearchActivity::class.java)
            .putExtra("search_keywords", keywords).putExtra("film_id", "7")
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    private fun waitFor(done: () -> Boolean) {
        env.idleUntil(done)
        // Once the condition holds, one more looper idle runs whatever the result posted, such as
        // adapter updates, before views are read.
        env.looper.idle()
    }

    @Test
    fun aKeywordSearchShowsTheSitesFilmsAndAResultOpensThePlayer() {
        val screen = open("星际")
        waitFor { screen.viewModel.resultLive.value != null }
        val list = screen.binding.rvSearchVideo
        // A RecyclerView makes no child rows until it is measured and laid out, so childCount
        // would be 0 without these two calls.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { SearchItemVideoBinding.bind(list.getChildAt(it)) }
        assertEquals(listOf("星际远航", "星际远航2"), rows.map { it.tvVideoTitle.text.toString() })
        assertEquals("此片由影视站一提供", rows[0].tvVideoSubTitle.text.toString())

        env.pastEarlierClicks()
        rows[1].root.performClick()
        (ShadowDialog.getLatestDialog() as SearchTipDialog).binding.tvLookAd.performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(PlayerVideoActivity::class.java.name, started.component!!.className)
        // Index 1 matches the second row clicked above, so the detail link is checked against that
        // hit.
        val hit = screen.viewModel.resultLive.value!!.data[1]
        assertEquals(hit.detailLink, started.getStringExtra("film_html_link"))
        assertEquals("星际远航2", started.getStringExtra("film_name"))
        // "1" is the site id of the first source, which the screen searches by default.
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
        // The reward placement is set before the screen opens; the tip dialog is then confirmed to
        // let the source switch go ahead.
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
        // Identity comparison waits for a new result object, even if its contents matched the
        // first one.
        waitFor { screen.viewModel.resultLive.value !== first }
        assertEquals(listOf("星际远航"), screen.viewModel.resultLive.value!!.data.map { it.name })
        assertTrue(sources.getChildAt(1).isSelected)
    }

    @Test
    fun theNoKeywordMarkerRunsNoSearchAndAGuestsSearchLeavesNoLoadingDialog() {
        val screen = open("-1")
        // Waiting for both source chips shows the screen finished starting up before the checks
        // that nothing else happened.
        waitFor { screen.binding.rvSource.adapter!!.itemCount == 2 }
        val settle = System.currentTimeMillis() + 500
        // A 500 ms wall-clock wait gives any stray search time to show a dialog or post a result
        // before the nulls are asserted.
        waitFor { System.currentTimeMillis() > settle }
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(screen.viewModel.resultLive.value)
        assertEquals("", screen.binding.etSearch.text.toString())

        env.app.saveUserInfo(null)
        screen.binding.etSearch.setText("星际")
        env.pastEarlierClicks()
        screen.binding.tvSearch.performClick()
        env.looper.idle()
        // A dialog may have been created, but none may still be showing.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertNull(screen.viewModel.resultLive.value)
    }
}
