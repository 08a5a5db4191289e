/*
 * Checks that isFastClick debounces per id. A repeat on the same id inside the interval returns
 * false, another id passes, and the same id passes again once time has moved on.
 */
package app.ads

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ClickUtilsTest {

    @Test
    fun aRepeatOnTheSameIdInsideTheIntervalIsDropped() {
        val first = ClickUtils.isFastClick(1)
        val repeat = ClickUtils.isFastClick(1)
        val otherId = ClickUtils.isFastClick(2)
        // Idling the paused main looper for 500 ms advances the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val later = ClickUtils.isFastClick(1)
        assertEquals(listOf(true, false, true, true), listOf(first, repeat, otherId, later))
    }
}
