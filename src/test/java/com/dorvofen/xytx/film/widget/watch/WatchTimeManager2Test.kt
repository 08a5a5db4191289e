/*
 * Runs WatchTimeManager2's bonus path under Robolectric. addBonus saves a deadline in ParamMap,
 * and restoreBonus reads it back as a countdown that starts at the added 3. The countdown must
 * then reach 0 on the real clock, which flips bonusActiveLive from false to true.
 */
package com.dorvofen.xytx.film.widget.watch

import android.os.Looper
import app.ads.ParamMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WatchTimeManager2Test {

    @Test
    fun aBonusIsKeptInParamMapAndCountsDownToTheEndOfWatchTime() {
        WatchTimeManager2.addBonus(3)
        // The key is compared with System.currentTimeMillis, so any stored value later than now
        // means a deadline was saved; 0 is the fallback when the key is absent.
        assertTrue(ParamMap.get("KEY_LOCAL_BONUS_DEADLINE_MS", 0L) > System.currentTimeMillis())

        // What MainActivity does on the next start: the saved deadline comes back.
        WatchTimeManager2.restoreBonus(RuntimeEnvironment.getApplication())
        assertTrue(WatchTimeManager2.hasBonus())
        assertEquals(3L, WatchTimeManager2.watchTimeFlow.value)
        assertEquals(false, WatchTimeManager2.bonusActiveLive.value)

        // The bonus deadline is wall-clock time, so wait it out for real while the ticker runs.
        val end = System.currentTimeMillis() + 5_000
        // Each pass advances the main Looper by 200 ms of virtual time so posted ticks run, then
        // sleeps 50 ms of real time so the wall-clock deadline comes closer. The 5-second limit
        // turns a countdown that never reaches 0 into a failed assertion instead of a hung test.
        while (WatchTimeManager2.watchTimeFlow.value > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        assertEquals(0L, WatchTimeManager2.watchTimeFlow.value)
        assertEquals(true, WatchTimeManager2.bonusActiveLive.value)
    }
}
