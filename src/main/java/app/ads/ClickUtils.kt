/*
 * One process-wide map of last accepted click times, keyed by id, throttles each id separately
 * across all screens.
 */
package app.ads

import android.os.SystemClock

/**
 * Drops repeated clicks: a click on an id is let through only if that id's last accepted click
 * is at least INTERVAL_MS old.
 */
object ClickUtils {
    private const val INTERVAL_MS = 500L
    private val lastClickTimes = HashMap<Int, Long>()

    /** True when this click on id may go ahead, false for a repeat inside the interval. */
    @JvmStatic
    fun isFastClick(id: Int): Boolean {
        val now = SystemClock.uptimeMillis()
        val last = lastClickTimes[id]
        // A refused click doesn't update the stored time, so the window runs from the last
        // accepted click. For example: accepted at 1000, a click at 1300 is refused and one at
        // 1500 is accepted, since 500 is not below 500.
        if (last != null && now - last < INTERVAL_MS) return false
        lastClickTimes[id] = now
        return true
    }
}
