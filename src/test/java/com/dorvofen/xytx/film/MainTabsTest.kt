package com.dorvofen.xytx.film

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdConfig2
import app.ads.AppComponent
import app.ads.AppHolder
import app.ads.OpenVipDialog
import app.ads.PayCommand
import app.ads.TypeSelectAdapter
import com.dorvofen.xytx.film.app.XYFilmApp
import com.dorvofen.xytx.film.bean.CategoryFilmEntity
import com.dorvofen.xytx.film.bean.HotSearchWordEntity
import com.dorvofen.xytx.film.category.HomeCategoryFragment
import com.dorvofen.xytx.film.home.HomeBrowserFragment
import com.dorvofen.xytx.film.info.InformationFragment
import com.dorvofen.xytx.film.me.MeFragment
import com.dorvofen.xytx.film.me.activity.MeCollectionActivity
import com.dorvofen.xytx.film.me.activity.MemberCenterActivity
import com.dorvofen.xytx.film.me.activity.TeenageModeActivity
import com.dorvofen.xytx.film.me.repo.OtherShareRepo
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
 * The five tabs MainActivity adds, each hosted the way it adds them (a fragment transaction on a
 * HiltAdsActivity screen), for a device registered with the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @get:Rule val env = TestEnv("tabs-device")
    private lateinit var host: TeenageModeActivity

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
        env.waitFor { home.binding.bannerView.data.size == 3 && home.hotWordAdapter.itemCount == 3 }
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
        env.waitFor { names().isNotEmpty() }
        assertEquals(listOf("星际远航", "星际远航2"), names())

        val years = category.binding.rvYear.adapter as TypeSelectAdapter
        category.binding.rvYear.clickItem(years.items.indexOfFirst { it.name == "2024" })
        env.waitFor { names().size == 1 }
        assertEquals(listOf("星际远航2"), names())
    }

    @Test
    fun aNonVipUserSeesTheCoverUntilAPaymentMakesThemVip() {
        env.saveUser()
        val vipOnly = showTab<VipOnlyFragment>()
        assertEquals(View.VISIBLE, vipOnly.binding.ivCover.visibility)

        env.pastDebounce()
        vipOnly.binding.ivCover.performClick()
        val dialog = ShadowDialog.getLatestDialog() as OpenVipDialog
        dialog.binding.ivOpenVip.performClick()
        assertEquals(MemberCenterActivity::class.java.name, startedActivity())

        // What MemberCenterActivity does once the stand-in reports the order paid.
        env.server.markPaid(env.vipOrder().orderNo)
        val component = (host.application as XYFilmApp).generatedComponent() as AppComponent
        component.commandChannels().payCommands.send(PayCommand.PayEvent("10000"))
        env.waitFor { vipOnly.binding.ivCover.visibility == View.GONE }
    }

    @Test
    fun theWelfareListUnblursAfterTheCountedRewards() {
        AdConfig2.reward_ad_placement_id = "reward-12"
        val welfare = showTab<InformationFragment>()
        env.waitFor { welfare.adapter.itemCount == 3 && welfare.viewModel.fuliAdsLive.value != null }
        val total = welfare.viewModel.fuliAdsLive.value!!.totalCount

        repeat(total) {
            assertEquals(View.VISIBLE, welfare.binding.blurView.visibility)
            env.pastDebounce()
            welfare.binding.ivGoto.performClick()
            env.looper.idle()
        }
        assertEquals(View.GONE, welfare.binding.blurView.visibility)
        assertTrue(AppHolder.getApp().adFree)
        val counted = { ok(OtherShareRepo(env.api, env.gson).fuliAdsInfo()).currentCount }
        env.waitFor { counted() == total }
    }

    @Test
    fun theMeTabShowsTheRegisteredUserAndOpensItsScreens() {
        val user = env.user()
        val me = showTab<MeFragment>()
        env.waitFor { me.binding.tvUsername.text.toString() == user.nickname }
        assertFalse(me.binding.ivVipFlag.visibility == View.VISIBLE)

        env.pastEarlierClicks()
        me.binding.tvCollection.performClick()
        assertEquals(MeCollectionActivity::class.java.name, startedActivity())
    }
}
