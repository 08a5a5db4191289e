/*
 * Keeps one countdown made of two parts. The base part shrinks only while the ticker coroutine
 * runs, measured with elapsedRealtime. The bonus part is an absolute wall-clock deadline that
 * shrinks by itself. startCountdown, addBonus and restoreBonus publish the rounded-up seconds and
 * start the ticker while time remains. Every 200 ms the ticker recomputes the total and, once it
 * reaches zero, calls resetBonus, which zeroes the count and sets _bonusActive to true.
 */
package com.dorvofen.xytx.film.widget.watch

import android.content.Context
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.max
import app.ads.AdLogger
import app.ads.ParamMap

object WatchTimeManager2 {
    /**
     * Jobs run on the main thread, and SupervisorJob keeps one failed child from cancelling the
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** 对外广播剩余秒数 */
    private val _remainingSeconds = MutableStateFlow(0L)

    /** 对外广播剩余秒数（只读） */
    val watchTimeFlow: StateFlow<Long> = _remainingSeconds.asStateFlow()

    private val _bonusActive = MutableStateFlow(false)
    val bonusActiveLive: StateFlow<Boolean> = _bonusActive.asStateFlow()
    private val _bonusEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val bonusEventsFlow = _bonusEvents.asSharedFlow()

    /** 剩余奖励总时长 */
    private val bonusRemainingMs: Long
        get() {
            val deadline = bonusDeadlineMs
            // A zero deadline means there is no bonus; a deadline already passed clamps to 0
            // instead of going negative.
            return if (deadline <= 0) 0L else (deadline - System.currentTimeMillis()).coerceAtLeast(0)
        }

    /** 剩余计时总时长 */
    val totalRemainingMs: Long
        get() = baseRemainingMs + bonusRemainingMs

    /** 计时是否已结束 */
    val isBonusActive: Boolean
        get() = _bonusActive.value

    /** 是否已设置过基础剩余时长 */
    @Volatile
    private var baseSet = false

    /** 基础剩余毫秒 */
    private var baseRemainingMs = 0L

    /** 上次时间戳 */
    private var elapsedAnchorMs = 0L

    /** 当前定时任务 */
    private var ticker: Job? = null

    /** 是否存在奖励截止时间 */
    fun hasBonus(): Boolean = bonusDeadlineMs > 0

    /** 奖励截止的绝对时间戳（毫秒） */
    private var bonusDeadlineMs = 0L

    /**
     * 增加奖励时长
     */
    @Synchronized
    fun addBonus(second: Long) {
        if (second <= 0L) return
        val deadline = System.currentTimeMillis() + second * 1000
        // Keeps the later deadline instead of adding the new time: with 5 minutes left, a
        // 60-second bonus changes nothing.
        bonusDeadlineMs = max(bonusDeadlineMs, deadline)
        // restoreBonus reads this same key back.
        ParamMap.put("KEY_LOCAL_BONUS_DEADLINE_MS", bonusDeadlineMs)
        pushRemainingSeconds()
        if (totalRemainingMs > 0) {
            _bonusActive.value = false
            startTicker()
        }
    }

    /**
     * 恢复已保存的奖励截止时间
     */
    @Synchronized
    fun restoreBonus(context: Context) {
        bonusDeadlineMs = ParamMap.get("KEY_LOCAL_BONUS_DEADLINE_MS", 0L)
        pushRemainingSeconds()
        if (totalRemainingMs > 0) {
            _bonusActive.value = false
            startTicker()
        } else {
            // Nothing is left after restoring, so the countdown is put in its finished state.
            resetBonus()
        }
    }

    /**
     * 重置剩余时长毫秒
     */
    fun resetBonus() {
        ticker?.cancel()
        ticker = null
        baseRemainingMs = 0L
        _remainingSeconds.value = 0
        // The event fires only on the change from false to true, so repeated resets emit it once.
        if (!_bonusActive.value) {
            _bonusActive.value = true
            _bonusEvents.tryEmit(Unit)
        }
    }

    private fun pushRemainingSeconds() {
        // Rounds up: 1001 ms shows as 2 s, 1000 ms as 1 s, and 0 ms as 0.
        _remainingSeconds.value = (totalRemainingMs + 999) / 1000
    }

    private fun startTicker() {
        // At most one ticker runs, and a live ticker keeps its existing anchor.
        if (ticker?.isActive == true) return
        // Anchoring here keeps time that passed before the ticker started from being subtracted
        // from the base.
        elapsedAnchorMs = SystemClock.elapsedRealtime()
        ticker = scope.launch {
            while (isActive) {
                delay(200)
                val now = SystemClock.elapsedRealtime()
                val delta = now - elapsedAnchorMs
                elapsedAnchorMs = now
                // Only the base is reduced here; the bonus shrinks through its wall-clock
                // deadline.
                if (delta > 0) baseRemainingMs = (baseRemainingMs - delta).coerceAtLeast(0)
                pushRemainingSeconds()
                AdLogger.log("startTicker", "startTicker:${_remainingSeconds.value}")
                if (totalRemainingMs <= 0) {
                    // 时长用完，复位
                    resetBonus()
                    break
                }
            }
        }
    }

    @Synchronized
    fun startCountdown(remainSecond: Long) {
        baseSet = true
        // Negative input counts as zero, e.g. -5 becomes 0 ms, which leads straight to resetBonus
        // unless a bonus remains.
        baseRemainingMs = remainSecond.coerceAtLeast(0) * 1000
        elapsedAnchorMs = SystemClock.elapsedRealtime()
        pushRemainingSeconds()
        if (totalRemainingMs <= 0) {
            resetBonus()
        } else {
            _bonusActive.value = false
            startTicker()
        }
    }
}
