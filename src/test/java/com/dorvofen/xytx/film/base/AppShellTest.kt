/*
 * Starts real screens on the app named in the manifest. It checks injection, rewarded ads shown
 * from the activity base, and the interstitial scheduler's timing. TestEnv gets no device here, so
 * nothing is registered before each test.
 */
package com.dorvofen.xytx.film.base

import app.ads.AdConfig2
import app.ads.AppComponent
import app.ads.RewardEvent
import com.anythink.core.api.ATAdInfo
import com.dorvofen.xytx.film.TestEnv
import com.dorvofen.xytx.film.app.XYFilmApp
import com.dorvofen.xytx.film.me.activity.TeenageModeActivity
import com.dorvofen.xytx.film.me.vm.OtherShareVM
import com.dorvofen.xytx.film.widget.InterstitialAdScheduler
import com.dorvofen.xytx.film.widget.taku.reporter.AdReporterImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * The app shell: XYFilmApp from the manifest, the hand-kept Hilt graph injecting a screen and its
 * view model, and the ad calls and interstitial scheduler of the activity base.
 */
@RunWith(RobolectricTestRunner::class)
class AppShellTest {

    @get:Rule val env = TestEnv()

    @Test
    fun aScreenGetsItsInjectedViewModelWhoseRepoReachesTheServer() {
        // Fails unless Robolectric built the application class the manifest names.
        assertTrue(RuntimeEnvironment.getApplication() is XYFilmApp)
        val screen = Robolectric.buildActivity(TeenageModeActivity::class.java).setup().get()
        // Injection filled the screen's reporter with the real implementation.
        assertTrue(screen.reporter is AdReporterImpl)

        val vm: OtherShareVM = screen.viewModel
        // The call goes through the injected repo to the server, so a positive versionCode proves
        // the whole chain works.
        vm.loadAppVersion("1004", "35", "35100")
        env.idleUntil { vm.appVersion.value != null }
        assertTrue(vm.appVersion.value!!.versionCode > 0)
    }

    @Test
    fun aRewardFromTheActivityBaseEndsInRewardEventCompletedOnTheChannels() {
        // Set before the screen starts, so the reward ad loads this placement.
        AdConfig2.reward_ad_placement_id = "reward-1"
        val screen = Robolectric.buildActivity(TeenageModeActivity::class.java).setup().get()
        val channels = ((screen.application as XYFilmApp).generatedComponent() as AppComponent).commandChannels()
        val received = mutableListOf<Any>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        // Main.immediate subscribes the collector before the reward is shown, so the Completed
        // event isn't missed.
        scope.launch { channels.rewardCommands.events.collect { received += it } }

        // What the player does with a paid-out reward.
        val rewarded = mutableListOf<ATAdInfo>()
        // Of the four callbacks, only the reward one acts: it records the ad and sends Completed
        // with the ad's network placement id.
        screen.showRewardAd(0, "5", {}, { adInfo ->
            rewarded += adInfo
            channels.rewardSender().send(RewardEvent.Completed("reward", adInfo.networkPlacementId!!))
        }, {}, { _, _ -> })
        // Runs the ad's posted load, show and reward callbacks before the scope is cancelled.
        env.looper.idle()
        scope.cancel()

        assertEquals("reward-1", rewarded.single().placementId)
        val event = received.single() as RewardEvent.Completed
        // The event's adId equals the configured placement, which shows that networkPlacementId
        // carried it.
        assertEquals("reward-1", event.adId)
    }

    @Test
    fun theSchedulerShowsAnInterstitialOnTheForegroundScreenWhenDueAndNotInTheBackground() {
        AdConfig2.insert_ad_placement_id = "insert-1"
        val controller = Robolectric.buildActivity(TeenageModeActivity::class.java).setup()
        // With a 5 s interval, nothing is shown by 4 s and an interstitial is shown by 6 s.
        InterstitialAdScheduler.setIntervalSeconds(5)
        env.looper.idleFor(Duration.ofSeconds(4))
        assertFalse(interstitialShown())
        env.looper.idleFor(Duration.ofSeconds(2))
        assertTrue(interstitialShown())

        // Pausing and stopping moves the screen to the background. Clearing the log means any show
        // found later must be a new one.
        controller.pause().stop()
        ShadowLog.clear()
        // Twelve seconds covers two intervals, so a scheduler that was still running would have
        // shown again.
        env.looper.idleFor(Duration.ofSeconds(12))
        assertFalse(interstitialShown())
    }

    /**
     * Detects a show by the log line that the ad callback writes under the mInterstitialAd tag.
     */
    private fun interstitialShown() =
        ShadowLog.getLogsForTag("mInterstitialAd").any { it.msg.startsWith("onInterstitialAdShow") }
}
