package com.dorvofen.xytx.film.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.ads.AdConfig2
import app.ads.AppComponent
import app.ads.RewardEvent
import com.anythink.core.api.ATAdInfo
import com.dorvofen.xytx.film.app.XYFilmApp
import com.dorvofen.xytx.film.me.activity.TeenageModeActivity
import com.dorvofen.xytx.film.me.vm.OtherShareVM
import com.dorvofen.xytx.film.widget.InterstitialAdScheduler
import com.dorvofen.xytx.film.widget.taku.reporter.AdReporterImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.FilmServer
import java.time.Duration

/**
 * The app shell: XYFilmApp from the manifest, the hand-kept Hilt graph injecting a screen and its
 * view model, and the ad calls and interstitial scheduler of the activity base.
 */
@RunWith(RobolectricTestRunner::class)
class AppShellTest {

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
    fun validatedNetwork() {
        val context: Context = RuntimeEnvironment.getApplication()
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    @After
    fun stopScheduler() = InterstitialAdScheduler.stop()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            looper.idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun aScreenGetsItsInjectedViewModelWhoseRepoReachesTheServer() {
        assertTrue(RuntimeEnvironment.getApplication() is XYFilmApp)
        val screen = Robolectric.buildActivity(TeenageModeActivity::class.java).setup().get()
        assertTrue(screen.reporter is AdReporterImpl)

        val vm: OtherShareVM = screen.viewModel
        vm.loadAppVersion("1004", "35", "35100")
        waitFor { vm.categoryList.value != null }
        assertTrue(vm.categoryList.value!!.versionCode > 0)
    }

    @Test
    fun aRewardFromTheActivityBaseEndsInRewardEventCompletedOnTheChannels() {
        AdConfig2.reward_ad_placement_id = "reward-1"
        val screen = Robolectric.buildActivity(TeenageModeActivity::class.java).setup().get()
        val channels = ((screen.application as XYFilmApp).generatedComponent() as AppComponent).commandChannels()
        val received = mutableListOf<Any>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { channels.rewardCommands.events.collect { received += it } }

        // What the player does with a paid-out reward.
        val rewarded = mutableListOf<ATAdInfo>()
        screen.showRewardAd(0, "5", {}, { adInfo ->
            rewarded += adInfo
            channels.rewardSender().send(RewardEvent.Completed("reward", adInfo.networkPlacementId!!))
        }, {}, { _, _ -> })
        looper.idle()
        scope.cancel()

        assertEquals("reward-1", rewarded.single().placementId)
        val event = received.single() as RewardEvent.Completed
        assertEquals("reward-1", event.adId)
    }

    @Test
    fun theSchedulerShowsAnInterstitialOnTheForegroundScreenWhenDueAndNotInTheBackground() {
        AdConfig2.insert_ad_placement_id = "insert-1"
        val controller = Robolectric.buildActivity(TeenageModeActivity::class.java).setup()
        InterstitialAdScheduler.setIntervalSeconds(5)
        looper.idleFor(Duration.ofSeconds(4))
        assertFalse(interstitialShown())
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(interstitialShown())

        controller.pause().stop()
        ShadowLog.clear()
        looper.idleFor(Duration.ofSeconds(12))
        assertFalse(interstitialShown())
    }

    private fun interstitialShown() =
        ShadowLog.getLogsForTag("mInterstitialAd").any { it.msg.startsWith("onInterstitialAdShow") }
}
