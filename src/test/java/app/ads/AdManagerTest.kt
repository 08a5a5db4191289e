/*
 * Drives rewarded ads under Robolectric. A provider gets a recording callback, loads a placement
 * and shows itself from the loaded callback, and the test checks the order of the callbacks that
 * follow. Both tests go through watch, which sets the callback before init so that no event from
 * the load is missed.
 */
package app.ads

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.anythink.core.api.ATAdInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Loads a rewarded ad, shows it once loaded (as the bases do) and records what follows. */
    private fun watch(reward: RewardProvider, placementId: String): List<String> {
        val events = mutableListOf<String>()
        reward.setCallback(object : AdCallback {
            override fun onAdLoaded(placementId: String, isReady: Boolean) {
                events += "loaded"
                // Showing from inside onAdLoaded is what leads to the reward and close callbacks;
                // without this call only "loaded" would be recorded.
                reward.show(activity)
            }
            override fun onAdLoadFailed(placementId: String, code: String, msg: String) {
                events += "failed $code"
            }
            override fun onReward(adInfo: ATAdInfo) {
                events += "reward ${adInfo.placementId}"
            }
            override fun onAdClosed(adInfo: ATAdInfo) {
                events += "closed"
            }
        })
        reward.init(AdConfig(placementId, "reward_ad"))
        // Runs the callbacks posted to the main looper, so the returned list holds every event and
        // not just the ones delivered synchronously.
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun aRewardedAdShownFromAnActivityEndsInItsReward() {
        AdManager.INSTANCE.initialize(AppHolder.app, "app", "key")
        val events = watch(AdManager.INSTANCE.getRewardProvider(), "reward-1")
        assertEquals(listOf("loaded", "reward reward-1", "closed"), events)
    }

    @Test
    fun anEmptyPlacementIdTakesTheFailurePath() {
        // A fresh adapter: AdManager's shared one stays bound to the first placement it loaded.
        val events = watch(TakuRewardVideoAdapter(activity), "")
        // An empty id never loads, so no show, reward or close follows the failure.
        assertEquals(listOf("failed 4001"), events)
    }
}
