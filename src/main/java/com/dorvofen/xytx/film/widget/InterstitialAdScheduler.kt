/*
 * Runs one coroutine loop on the main dispatcher that shows an interstitial each time a deadline
 * on the elapsed-realtime clock passes. restart sets the first deadline one interval ahead and
 * launches the loop. The loop waits while an ad is up and sleeps toward the deadline. Once the
 * deadline passes, it needs the app in the foreground with a current BaseAdsActivity before
 * calling showAdAndWait. That call holds the loop until the ad ends or times out, then sets the
 * next deadline; stop clears the flags and cancels the loop.
 */
package com.dorvofen.xytx.film.widget

import android.os.SystemClock
import app.ads.AdLogger
import app.ads.AppHolder
import com.dorvofen.xytx.film.base.BaseAdsActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * 插屏广告调度器：所有逻辑收敛到这里。
 * - [adShowing] 为 true 时禁止再次预约/触发插屏
 */
object InterstitialAdScheduler {

    @Volatile
    private var running: Boolean = false

    @Volatile
    private var adShowing: Boolean = false

    @Volatile
    private var intervalSeconds: Long = 180L

    @Volatile
    private var nextShowAtMs: Long = 0L

    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private var loopJob: Job? = null

    private suspend fun loop() {
        while (running && scope.isActive) {
            if (adShowing) {
                delay(300L)
                continue
            }

            val remain = nextShowAtMs - SystemClock.elapsedRealtime()
            AdLogger.d("InterstitialSched", "remain:$remain")
            if (remain > 0L) {
                // Capping each sleep at one second means a stop or a new deadline is noticed
                // within a second; remain 4500 ms sleeps 1000 ms four times, then 500 ms.
                delay(remain.coerceAtMost(1_000L))
                continue
            }

            if (!AppHolder.app.activityTracker.isForeground()) {
                AdLogger.d("InterstitialSched", "due but app is BACKGROUND, wait...")
                delay(1_000L)
                continue
            }

            val baseActivity = AppHolder.app.activityTracker.getCurrentActivity()
            if (baseActivity == null) {
                AdLogger.d("InterstitialSched", "due but no BaseAdsActivity in foreground, wait...")
                delay(1_000L)
                continue
            }

            showAdAndWait(baseActivity)
        }
    }

    fun restart() {
        loopJob?.cancel()
        adShowing = false
        running = true
        // The first ad comes a full interval after restart: with the default 180 s, that is 180000
        // ms later.
        nextShowAtMs = SystemClock.elapsedRealtime() + intervalSeconds * 1000L
        AdLogger.d("InterstitialSched", "restart, interval=${intervalSeconds}s")
        loopJob = scope.launch { loop() }
    }

    private suspend fun showAdAndWait(base: BaseAdsActivity<*, *>) {
        adShowing = true
        AdLogger.d("InterstitialSched", "show interstitial on ${base.javaClass.simpleName}")

        val done = CompletableDeferred<Unit>()
        try {
            base.showInsertScreenAd(
                0,
                "6",
                { onAdDismissed(done) },
                { id, msg -> onAdFailed(done, id, msg) }
            )

            // A dismissal or a failure completes done; if neither arrives within 60 s, the timeout
            // exception is caught below and the loop moves on.
            withTimeout(60_000L) { done.await() }
        } catch (e: Throwable) {
            e.printStackTrace()
            AdLogger.e("InterstitialSched", "showInsertScreenAd threw${e.message}")
        }

        adShowing = false
        // The next interval counts from when the ad ended, not from when it was shown.
        nextShowAtMs = SystemClock.elapsedRealtime() + intervalSeconds * 1000L
        AdLogger.d("InterstitialSched", "next round in ${intervalSeconds}s")
    }

    fun setIntervalSeconds(value: Long) {
        if (value <= 0L) return
        // The same value while running is ignored, so the current countdown is not reset; when
        // stopped, any positive value starts the loop.
        if (running && intervalSeconds == value) return
        intervalSeconds = value
        restart()
    }

    fun stop() {
        running = false
        adShowing = false
        loopJob?.cancel()
        loopJob = null
        nextShowAtMs = 0L
        AdLogger.d("InterstitialSched", "stopped")
    }


    private fun  onAdFailed(done: CompletableDeferred<Unit>,adUnitId: String,message: String
        ) {
            AdLogger.w("InterstitialSched", "ad failed: $adUnitId / $message")
            // complete has no effect once done is already completed, so a late second callback
            // changes nothing.
            done.complete(Unit)
        }


    private fun   onAdDismissed(done: CompletableDeferred<Unit>) {
        AdLogger.d("InterstitialSched", "ad dismissed")
        done.complete(Unit)
    }


}
