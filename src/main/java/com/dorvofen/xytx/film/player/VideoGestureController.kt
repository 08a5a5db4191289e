/*
 * Turns drags on a video view into live changes of window brightness, music-stream volume or
 * playback position, and passes taps through a GestureDetector to the listener. onTouch feeds
 * every event to the detector first, snapshots brightness, volume, position and duration on
 * ACTION_DOWN, and locks one mode on the first move past the slop. Each adjust method computes
 * from that snapshot plus the total offset since the down point, not from per-move steps. Seeking
 * is only previewed while dragging; seekTo runs on release or cancel, which also hides all three
 * panels.
 */
package com.dorvofen.xytx.film.player

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import kotlin.math.abs
import kotlin.math.roundToInt
import unnamed.VideoPlayer

/**
 * 视频手势控制器：
 * - 左半屏上下滑动：亮度
 * - 右半屏上下滑动：音量
 * - 水平滑动：快进/回退
 * - 单击：回调 listener.onSingleTap（由外部处理）
 * - 双击：回调 listener.onDoubleTap2（由外部处理）
 */
class VideoGestureController(
    private val activity: Activity,
    private val player: VideoPlayer,
    private val brightnessPanel: View,
    private val brightnessText: TextView,
    private val volumePanel: View,
    private val volumeText: TextView,
    private val seekPanel: View,
    private val seekDeltaText: TextView,
    private val seekTimeText: TextView
) : View.OnTouchListener {

    interface GestureListener {
        fun onSingleTap()
        fun onDoubleTap2()
    }

    private val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Top volume index, used as the full-height scale for vertical volume drags.
     */
    private val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    /**
     * Compared directly with the raw pixel offsets from the down point.
     */
    private val touchSlop = 20
    var listener: GestureListener? = null

    private var downX = 0f
    private var downY = 0f
    /**
     * Last move position; the release handler reads lastX to compute the final seek.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var startBrightness = 0f
    private var startVolume = 0
    private var startPosition = 0L
    private var duration = 0L

    // 0=none, 1=brightness, 2=volume, 3=seek
    private var gestureMode = 0

    private var dragging = false

    private val gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true keeps the detector receiving the rest of the sequence, which it needs to
        // report taps.
        override fun onDown(e: MotionEvent): Boolean = true

        // Fires only after the double-tap timeout passes, so a double tap does not also trigger a
        // single tap.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener?.onSingleTap()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            listener?.onDoubleTap2()
            return true
        }
    })

    fun getScreenBrightness(): Float {
        val lp = activity.window.attributes
        // A negative value means the window sets no brightness of its own, so drags start from
        // 0.5.
        return if (lp.screenBrightness < 0) 0.5f else lp.screenBrightness
    }

    fun formatTime(ms: Long): String {
        // Example: 3725000 ms gives 3725 s, so h=1, m=2, sec=5 and "1:02:05"; 65000 ms gives
        // "01:05".
        if (ms <= 0) return "00:00"
        val s = ms / 1000
        val h = s / 3600
        val m = (s % 3600) / 60
        val sec = s % 60
        return if (h > 0) String.format("%d:%02d:%02d", h, m, sec)
        else String.format("%02d:%02d", m, sec)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastX = event.x
                lastY = event.y
                startBrightness = getScreenBrightness()
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                startPosition = player.currentPosition()
                // A negative duration becomes 0, which turns off both seek preview and the final
                // seek.
                duration = player.duration().coerceAtLeast(0)
                gestureMode = 0
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                val dy = event.y - downY
                // The mode is fixed once per gesture; equal horizontal and vertical offsets fall
                // to the vertical modes.
                if (!dragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    dragging = true
                    gestureMode = when {
                        abs(dx) > abs(dy) -> 3  // 水平 → 快进/快退
                        // The side comes from where the finger went down, not where it is now.
                        downX < v.width / 2f -> 1  // 左半屏 → 亮度
                        else -> 2  // 右半屏 → 音量
                    }
                }
                if (!dragging) return true

                when (gestureMode) {
                    1 -> adjustBrightness(dy, v.height)
                    2 -> adjustVolume(dy, v.height)
                    3 -> adjustSeek(dx, v.width)
                }
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Uses the same formula as adjustSeek, so the final seek matches the last preview
                // shown.
                if (gestureMode == 3 && duration > 0) {
                    val deltaRatio = (lastX - downX) / v.width
                    val seekDelta = (deltaRatio * duration * 0.5f).toLong()
                    val targetPos = (startPosition + seekDelta).coerceIn(0, duration)
                    player.seekTo(targetPos)
                }
                seekPanel.visibility = View.GONE
                volumePanel.visibility = View.GONE
                brightnessPanel.visibility = View.GONE
                dragging = false
                gestureMode = 0
            }
        }
        // Every event is consumed, including moves below the slop.
        return true
    }

    fun adjustBrightness(dy: Float, screenHeight: Int) {
        // A full-height drag changes brightness by 1.0, and dragging up gives negative dy; e.g.
        // start 0.5, dy -300 on height 1200 gives 0.75, shown as "75%".
        val delta = -(dy / screenHeight) * 1f
        var newB = startBrightness + delta
        newB = newB.coerceIn(0.01f, 1f)
        val lp = activity.window.attributes
        lp.screenBrightness = newB
        activity.window.attributes = lp
        val percent = (newB * 100).roundToInt()
        brightnessText.text = "$percent%"
        brightnessPanel.visibility = View.VISIBLE
    }

    fun adjustVolume(dy: Float, screenHeight: Int) {
        // Example: maxVolume 15, startVolume 5, dy -400 on height 1200 gives delta 5, so volume
        // 10, shown as 67%.
        val delta = -(dy / screenHeight) * maxVolume
        var newVol = (startVolume + delta).roundToInt()
        newVol = newVol.coerceIn(0, maxVolume)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVol, 0)
        val percent = (newVol * 100f / maxVolume).roundToInt()
        volumeText.text = "$percent%"
        volumePanel.visibility = View.VISIBLE
    }

    fun adjustSeek(dx: Float, screenWidth: Int) {
        if (duration <= 0) return
        val deltaRatio = dx / screenWidth
        // A full-width drag moves half the duration; e.g. duration 600000, dx 540 on width 1080
        // gives +150000 ms.
        val seekDelta = (deltaRatio * duration * 0.5f).toLong()
        val targetPos = (startPosition + seekDelta).coerceIn(0, duration)
        // Integer division truncates toward zero, so moves under one second show "+0s".
        val deltaSec = (targetPos - startPosition) / 1000
        val sign = if (deltaSec >= 0) "+" else "-"
        seekDeltaText.text = "$sign${abs(deltaSec)}s"
        seekTimeText.text = "${formatTime(targetPos)} / ${formatTime(duration)}"
        seekPanel.visibility = View.VISIBLE
    }

    companion object
}
