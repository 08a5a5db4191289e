/*
 * Exercises MainActivity's five tabs end to end against FilmServer. Every test goes through
 * showTab first. It saves the user, starts the activity with an optional tab index, checks that
 * the bottom bar landed on that tab and returns the tab's fragment by tag. It also sets main,
 * which startedActivity reads. The tests then wait for server data with env.waitFor, click rows or
 * views, and check the next started activity or a visibility that a server-side change produces.
 */
package com.dorvofen.xytx.film

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdConfig2
import app.ads.AppHolder
import app.ads.OpenVipDialog
import app.ads.PayCommand
import app.ads.TypeSelectAdapter
import com.dorvofen.xytx.film.bean.CategoryFilmEntity
import com.dorvofen.xytx.film.bean.HotSearchWordEntity
import com.dorvofen.xytx.film.category.HomeCategoryFragment
import com.dorvofen.xytx.film.home.HomeBrowserFragment
import com.dorvofen.xytx.film.info.InformationFragment
import com.dorvofen.xytx.film.me.MeFragment
import com.dorvofen.xytx.film.me.activity.MeCollectionActivity
import com.dorvofen.xytx.film.me.activity.MemberCenterActivity
import com.dorvofen.xytx.film.me.activity.WatchHistoryActivity
import com.dorvofen.xytx.film.me.repo.OtherShareRepo
import com.dorvofen.xytx.film.player.repo.PlayerRepo
import com.dorvofen.xytx.film.search.SearchActivity
import com.dorvofen.xytx.film.vonly.VipOnlyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The five tabs as MainActivity shows them: started with the launcher's intent, plus
 * `main_tab_index` for a tab other than the first, for a device registered with the stand-in server
 * whose user the launcher has saved.
 */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    /**
     * The rule registers "tabs-device" before each test, so every request the tabs make carries
     * that device's token.
     */
    @get:Rule val env = TestEnv("tabs-device")
    private lateinit var main: MainActivity

    /** Starts MainActivity on tab [index] and returns the fragment it shows there under [tag]. */
    private fun <F> showTab(index: Int, tag: String): F {
        env.saveUser() // as StartVM does before the launcher starts MainActivity
        val intent = Intent(env.app, MainActivity::class.java)
        // Tab 0 is started without the extra, which also checks that the first tab is the default.
        if (index > 0) intent.putExtra("main_tab_index", index)
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals(index, main.binding.bottomBarView.currentPosition)
        @Suppress("UNCHECKED_CAST")
        return main.supportFragmentManager.findFragmentByTag(tag) as F
    }

    /**
     * Takes the next activity main started; it throws if there is none or if that intent has no
     * component.
     */
    private fun startedActivity() = shadowOf(main).nextStartedActivity.component!!.className

    private fun RecyclerView.clickItem(position: Int) {
        // Zero specs mean UNSPECIFIED. The explicit layout that follows is what creates the view
        // holder the click needs.
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun homeShowsTheBannersAndHotWordsAndAHotWordOpensSearch() {
        val home = showTab<HomeBrowserFragment>(0, "home_browser")
        // Banners and hot words both arrive from the server asynchronously, so the test waits
        // until three of each are bound.
        env.waitFor { home.binding.bannerView.data.size == 3 && home.hotWordAdapter.itemCount == 3 }
        assertEquals(listOf("星际", "山海奇谭", "Ocean"),
            home.hotWordAdapter.items.map { (it as HotSearchWordEntity).searchName })

        // Clicking the second hot word must pass that word's name on as the search keyword.
        home.binding.rvHotWord.clickItem(1)
        val search = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        assertEquals("山海奇谭", search.getStringExtra("search_keywords"))
    }

    @Test
    fun aCategoryFilterChangesTheFilmRequest() {
        val category = showTab<HomeCategoryFragment>(1, "Player_Tool")
        val films = category.binding.rvContentVideo
        // Reads the film names currently bound in the grid's adapter.
        fun names() = (films.adapter as app.ads.BaseListAdapter<*, *>).items.map { (it as CategoryFilmEntity).name }
        env.waitFor { names().isNotEmpty() }
        assertEquals(listOf("星际远航", "星际远航2"), names())

        val years = category.binding.rvYear.adapter as TypeSelectAdapter
        // Clicks the year row named "2024". If no such row exists, indexOfFirst gives -1 and
        // clickItem fails on the null view holder.
        category.binding.rvYear.clickItem(years.items.indexOfFirst { it.name == "2024" })
        // Waiting for exactly one film shows that the filter sent a new request and its result
        // replaced the list.
        env.waitFor { names().size == 1 }
        assertEquals(listOf("星际远航2"), names())
    }

    @Test
    fun aFilmInTheCategoryGridIsSearchedForByItsName() {
        val category = showTab<HomeCategoryFragment>(1, "Player_Tool")
        val films = category.binding.rvContentVideo
        env.waitFor { films.adapter!!.itemCount == 2 }

        films.clickItem(1)
        val search = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        assertEquals("星际远航2", search.getStringExtra("search_keywords"))
    }

    @Test
    fun aNonVipUserSeesTheCoverUntilAPaymentMakesThemVip() {
        val vipOnly = showTab<VipOnlyFragment>(2, "vip_only")
        assertEquals(View.VISIBLE, vipOnly.binding.ivCover.visibility)

        // Without this second of idling, the click right after the tab appears would be dropped as
        // a fast click.
        env.pastDebounce()
        vipOnly.binding.ivCover.performClick()
        val dialog = ShadowDialog.getLatestDialog() as OpenVipDialog
        dialog.binding.ivOpenVip.performClick()
        assertEquals(MemberCenterActivity::class.java.name, startedActivity())

        // What MemberCenterActivity does once the stand-in reports the order paid.
        env.server.markPaid(env.vipOrder().orderNo)
        // The order is marked paid before the event is sent, so whatever the app fetches in
        // response sees a paid order. The cover going away confirms it.
        main.appEventHubs.payCommands.send(PayCommand.PayEvent("10000"))
        env.waitFor { vipOnly.binding.ivCover.visibility == View.GONE }
    }

    @Test
    fun theWelfareListUnblursAfterTheCountedRewards() {
        // Set before the tab is built, so the welfare ads use this placement.
        AdConfig2.reward_ad_placement_id = "reward-12"
        val welfare = showTab<InformationFragment>(3, "fuli")
        // totalCount comes from the server, so the number of ads to watch isn't fixed in the test.
        env.waitFor { welfare.adapter.itemCount == 3 && welfare.viewModel.fuliAdsLive.value != null }
        val total = welfare.viewModel.fuliAdsLive.value!!.totalCount

        repeat(total) {
            assertEquals(View.VISIBLE, welfare.binding.blurView.visibility)
            env.pastDebounce()
            welfare.binding.ivGoto.performClick()
            // Runs the ad's posted callbacks, so each reward is handled before the next click.
            env.looper.idle()
        }
        assertEquals(View.GONE, welfare.binding.blurView.visibility)
        assertTrue(AppHolder.getApp().adFree)
        // Asks the server directly, so the last wait proves that every reward reached it and not
        // just the local state.
        val counted = { ok(OtherShareRepo(env.api, env.gson).fuliAdsInfo()).currentCount }
        env.waitFor { counted() == total }
    }

    @Test
    fun theMeTabShowsTheRegisteredUserAndOpensItsScreens() {
        val user = env.user()
        val me = showTab<MeFragment>(4, "mine")
        env.waitFor { me.binding.tvUsername.text.toString() == user.nickname }
        // The freshly registered user isn't VIP, so the flag must not be visible.
        assertFalse(me.binding.ivVipFlag.visibility == View.VISIBLE)

        // Without this, earlier clicks on the same view ids would debounce this click.
        env.pastEarlierClicks()
        me.binding.tvCollection.performClick()
        assertEquals(MeCollectionActivity::class.java.name, startedActivity())
    }

    @Test
    fun theMeTabsMoreHistoryOpensTheWatchHistory() {
        // Reports one history entry through the repo first, so the Me tab has history to show.
        ok(PlayerRepo(env.api, env.gson).reportWatchHistory(mapOf("videoUrl" to "${env.server.baseUrl()}v1",
            "videoTitle" to "星际远航", "sourceId" to "1")))
        val me = showTab<MeFragment>(4, "mine")
        env.waitFor { me.binding.llHistory.visibility == View.VISIBLE }

        env.pastEarlierClicks()
        me.binding.tvMoreHistory.performClick()
        assertEquals(WatchHistoryActivity::class.java.name, startedActivity())
    }
}
