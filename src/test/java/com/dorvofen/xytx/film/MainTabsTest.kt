package com.dorvofen.xytx.film

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdConfig2
import app.ads.ApiClient
import app.ads.ApiResult
import app.ads.AppComponent
import app.ads.AppHolder
import app.ads.FilmApi
import app.ads.NetworkMonitor
import app.ads.OpenVipDialog
import app.ads.ParamMap
import app.ads.PayCommand
import app.ads.TypeSelectAdapter
import com.dorvofen.xytx.film.app.XYFilmApp
import com.dorvofen.xytx.film.bean.CategoryFilmEntity
import com.dorvofen.xytx.film.bean.HotSearchWordEntity
import com.dorvofen.xytx.film.category.HomeCategoryFragment
import com.dorvofen.xytx.film.home.HomeBrowserFragment
import com.dorvofen.xytx.film.info.InformationFragment
import com.dorvofen.xytx.film.launcher.repo.StartRepo
import com.dorvofen.xytx.film.me.MeFragment
import com.dorvofen.xytx.film.me.activity.MeCollectionActivity
import com.dorvofen.xytx.film.me.activity.MemberCenterActivity
import com.dorvofen.xytx.film.me.activity.TeenageModeActivity
import com.dorvofen.xytx.film.me.repo.MemberRepo
import com.dorvofen.xytx.film.me.repo.OtherShareRepo
import com.dorvofen.xytx.film.search.SearchActivity
import com.dorvofen.xytx.film.vonly.VipOnlyFragment
import com.google.gson.Gson
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * The five tabs MainActivity adds, each hosted the way it adds them (a fragment transaction on a
 * HiltAdsActivity screen), for a device registered with the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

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
    private val gson = Gson()
    private lateinit var api: FilmApi
    private lateinit var host: TeenageModeActivity

    @Before
    fun registerDevice() {
        val context: Context = RuntimeEnvironment.getApplication()
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        NetworkMonitor.setConnected(null)
        api = ApiClient.create().getService(FilmApi::class.java)
        ParamMap["APP_TOKEN"] = ok(StartRepo(api, gson).initApp(mapOf("deviceCode" to "tabs-device"))).token
    }

    private fun <T> ok(flow: Flow<ApiResult<T>>): T = runBlocking { (flow.first() as ApiResult.Success).data }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            looper.idle()
            Thread.sleep(5)
        }
        assertTrue("timed out", done())
    }

    /** Adds the tab to a HiltAdsActivity screen as MainActivity's bottom bar does. */
    private inline fun <reified F : Fragment> showTab(): F {
        host = Robolectric.buildActivity(TeenageModeActivity::class.java).setup().get()
        val fm = host.supportFragmentManager
        val tab = fm.fragmentFactory.instantiate(host.classLoader, F::class.java.name) as F
        fm.beginTransaction().add(android.R.id.content, tab, "tab").commitNow()
        return tab
    }

    private fun startedActivity() = shadowOf(host).nextStartedActivity.component!!.className

    private fun RecyclerView.clickItem(position: Int) {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun homeShowsTheBannersAndHotWordsAndAHotWordOpensSearch() {
        val home = showTab<HomeBrowserFragment>()
        waitFor { home.binding.bannerView.data.size == 3 && home.hotWordAdapter.itemCount == 3 }
        assertEquals(listOf("星际", "山海奇谭", "Ocean"),
            home.hotWordAdapter.items.map { (it as HotSearchWordEntity).searchName })

        home.binding.rvHotWord.clickItem(1)
        val search = shadowOf(host).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        assertEquals("山海奇谭", search.getStringExtra("search_keywords"))
    }

    @Test
    fun aCategoryFilterChangesTheFilmRequest() {
        val category = showTab<HomeCategoryFragment>()
        val films = category.binding.rvContentVideo
        fun names() = (films.adapter as app.ads.BaseListAdapter<*, *>).items.map { (it as CategoryFilmEntity).name }
        waitFor { names().isNotEmpty() }
        assertEquals(listOf("星际远航", "星际远航2"), names())

        val years = category.binding.rvYear.adapter as TypeSelectAdapter
        category.binding.rvYear.clickItem(years.items.indexOfFirst { it.name == "2024" })
        waitFor { names().size == 1 }
        assertEquals(listOf("星际远航2"), names())
    }

    @Test
    fun aNonVipUserSeesTheCoverUntilAPaymentMakesThemVip() {
        AppHolder.getApp().saveUserInfo(ok(StartRepo(api, gson).getUserInfo()))
        val vipOnly = showTab<VipOnlyFragment>()
        assertEquals(View.VISIBLE, vipOnly.binding.ivCover.visibility)

        looper.idleFor(Duration.ofSeconds(1)) // past the click debounce
        vipOnly.binding.ivCover.performClick()
        val dialog = ShadowDialog.getLatestDialog() as OpenVipDialog
        dialog.binding.ivOpenVip.performClick()
        assertEquals(MemberCenterActivity::class.java.name, startedActivity())

        // What MemberCenterActivity does once the stand-in reports the order paid.
        val member = MemberRepo(api, gson)
        val order = ok(member.submitVipPackageInfo(ok(member.membershipPackage()).first().id))
        server.markPaid(order.orderNo)
        val component = (host.application as XYFilmApp).generatedComponent() as AppComponent
        component.commandChannels().payCommands.send(PayCommand.PayEvent("10000"))
        waitFor { vipOnly.binding.ivCover.visibility == View.GONE }
    }

    @Test
    fun theWelfareListUnblursAfterTheCountedRewards() {
        AdConfig2.reward_ad_placement_id = "reward-12"
        val welfare = showTab<InformationFragment>()
        waitFor { welfare.adapter.itemCount == 3 && welfare.viewModel.fuliAdsLive.value != null }
        val total = welfare.viewModel.fuliAdsLive.value!!.totalCount

        repeat(total) {
            assertEquals(View.VISIBLE, welfare.binding.blurView.visibility)
            looper.idleFor(Duration.ofSeconds(1)) // past the click debounce
            welfare.binding.ivGoto.performClick()
            looper.idle()
        }
        assertEquals(View.GONE, welfare.binding.blurView.visibility)
        assertTrue(AppHolder.getApp().adFree)
        val counted = { ok(OtherShareRepo(api, gson).fuliAdsInfo()).currentCount }
        waitFor { counted() == total }
    }

    @Test
    fun theMeTabShowsTheRegisteredUserAndOpensItsScreens() {
        val user = ok(StartRepo(api, gson).getUserInfo())
        val me = showTab<MeFragment>()
        waitFor { me.binding.tvUsername.text.toString() == user.nickname }
        assertFalse(me.binding.ivVipFlag.visibility == View.VISIBLE)

        // ClickUtils keeps the last click time per view id across tests; move the clock past them.
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        me.binding.tvCollection.performClick()
        assertEquals(MeCollectionActivity::class.java.name, startedActivity())
    }
}
