/*
 * A player control overlay that forwards button taps and time-bar scrubbing to one Callback, while
 * the host pushes playback state into it through the update and set methods. Scrub positions are
 * reported on a 0..1000 scale based on the last positive duration passed to updateProgress. Until
 * such a duration arrives, that scale yields 0. The isScrubbing flag, set by the time-bar
 * listener, stops updateProgress from moving the bar while the user drags. setFullscreen swaps the
 * portrait buttons for the landscape row and adjusts padding and margins.
 */
package com.dorvofen.xytx.film.player

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.TimeBar
import com.dorvofen.xytx.film.R
import com.dorvofen.xytx.film.databinding.LayoutPlayerControllerBinding
import app.ads.AdLogger
import kotlin.math.roundToInt

@UnstableApi
class PlayerControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Scrub progress values are in thousandths of the duration, so 0..1000.
     */
    interface Callback {
        fun onBackClick()
        fun onPlayPauseClick()
        fun onFullscreenClick()
        fun onEpisodeClick()
        fun onSpeedClick()
        fun onMoreClick()

        fun onNextClick()
        fun onScrubStart()
        fun onScrubMove(progress: Int)

        /**
         * progress is -1 when canceled is true.
         */
        fun onScrubStop(
            progress: Int,
            canceled: Boolean,
        )

        fun onQualityClick()
    }

    /**
     * Inflated with attach set to true, so the layout becomes a child of this FrameLayout.
     */
    private val binding: LayoutPlayerControllerBinding = LayoutPlayerControllerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * While null, every tap and scrub event is silently dropped.
     */
    var callback: Callback? = null

    /**
     * Holds the last positive duration given to updateProgress. At 0, positionToProgress returns 0
     * and buffered updates are ignored.
     */
    private var durationMs: Long = 0L

    /**
     * True between scrub start and stop, so playback updates do not fight the user's drag.
     */
    private var isScrubbing = false

    init {
        binding.btnBack.setOnClickListener {
            callback?.onBackClick()
        }
        binding.btnMore.setOnClickListener {
            callback?.onMoreClick()
        }
        binding.btnPlayPause.setOnClickListener {
            callback?.onPlayPauseClick()
        }
        binding.btnNextLandscape.setOnClickListener {
            callback?.onNextClick()
        }
        binding.btnSpeed.setOnClickListener {
            callback?.onSpeedClick()
        }
        binding.btnQuality.setOnClickListener {
            callback?.onQualityClick()
        }
        binding.btnFullscreen.setOnClickListener {
            AdLogger.logInstance.log("initController", "btnFullscreen")
            callback?.onFullscreenClick()
        }

        binding.btnPlayPauseLandscape.setOnClickListener {
            callback?.onPlayPauseClick()
        }
        binding.btnNextLandscape.setOnClickListener {
            callback?.onNextClick()
        }

        binding.btnEpisode.setOnClickListener {
            callback?.onEpisodeClick()
        }

        // The time bar reports positions in milliseconds; they are converted to the 0..1000 scale
        // before being forwarded.
        binding.timeBar.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                callback?.onScrubMove(positionToProgress(position))
            }

            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                isScrubbing = true
                callback?.onScrubStart()
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                isScrubbing = false
                if (canceled) {
                    // A canceled scrub sends -1 and leaves the bar where it is.
                    callback?.onScrubStop(-1, true)
                } else {
                    // Pins the bar at the release position instead of the last position pushed by
                    // updateProgress.
                    binding.timeBar.setPosition(position)
                    callback?.onScrubStop(positionToProgress(position), false)
                }
            }
        })

    }

    /**
     * With a non-positive duration, the bar and durationMs keep their old values, but both labels
     * still update; the total then shows "00:00".
     */
    fun updateProgress(position: Long, duration: Long) {
        if (duration > 0) {
            durationMs = duration
            binding.timeBar.setDuration(duration)
            if (!isScrubbing) {
                binding.timeBar.setPosition(position)
            }
        }
        binding.tvCurrent.text = formatTime(position)
        binding.tvTotal.text = formatTime(duration)
    }

    fun updateScrubPreview(progress: Int, duration: Long) {
        // Reads duration from the argument, not durationMs, and touches only the label. For
        // example, progress 500 with 120000 ms gives 60000 ms, shown as "01:00".
        val preview = progress * duration / 1000
        binding.tvCurrent.text = formatTime(preview)
    }

    fun updateBufferedPosition(buffered: Long) {
        // Buffered updates are ignored until updateProgress has supplied a positive duration.
        if (buffered > 0 && durationMs > 0) {
            binding.timeBar.setBufferedPosition(buffered)
        }
    }

    fun setPlaying(playing: Boolean) {
        val drawable = if (playing) R.drawable.ic_pause else R.drawable.ic_play
        binding.btnPlayPause.setImageResource(drawable)
        binding.btnPlayPauseLandscape.setImageResource(drawable)
    }

    fun setFullscreen(fullscreen: Boolean) {
        binding.btnFullscreen.setImageResource(if (fullscreen) R.drawable.ic_fullscreen_exit else R.drawable.ic_fullscreen)
        // Gives 50 dp of horizontal padding in fullscreen and 10 dp otherwise, using the system
        // display metrics.
        val dp10 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (fullscreen) 50f else 10f, Resources.getSystem().displayMetrics).roundToInt()
        binding.llProgress.setPadding(dp10, binding.llProgress.paddingTop, dp10, binding.llProgress.paddingBottom)

        if (fullscreen) {
            binding.btnPlayPause.visibility = View.GONE
            binding.btnFullscreen.visibility = View.GONE
            binding.llLandscapeController.visibility = View.VISIBLE
            binding.btnMore.visibility = View.GONE
            // LayoutParams resolves to FrameLayout.LayoutParams, so this cast needs topBar's
            // params to be of that type. Assigning them back triggers a relayout.
            val lp = binding.topBar.layoutParams as LayoutParams
            val dp20 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).roundToInt()
            lp.topMargin = dp20
            lp.leftMargin = dp20
            binding.topBar.layoutParams = lp
        } else {
            val lp = binding.topBar.layoutParams as LayoutParams
            lp.topMargin = 0
            lp.leftMargin = 0
            binding.topBar.layoutParams = lp
            binding.btnMore.visibility = View.VISIBLE
            binding.btnPlayPause.visibility = View.VISIBLE
            binding.btnFullscreen.visibility = View.VISIBLE
            binding.llLandscapeController.visibility = View.GONE
        }
    }

    fun setTitle(title: String) {
        binding.titleTxt.text = title
    }

    /**
     * Checks only this view's own visibility, not its parents'.
     */
    fun isControllerVisible(): Boolean = visibility == View.VISIBLE

    fun show() = run { visibility = View.VISIBLE }

    fun hide() {
        visibility = View.GONE
    }

    // Maps a position in ms onto the 0..1000 progress scale.
    private fun positionToProgress(positionMs: Long): Int {
        if (durationMs <= 0L) return 0
        return ((positionMs * 1000) / durationMs).toInt().coerceIn(0, 1000)
    }

    fun setSpeedText(text: String) {
        binding.btnSpeed.text = text
    }

    fun setQualityText(text: String) {
        binding.btnQuality.text = text
    }


    private fun formatTime(timeMs: Long): String {
        // Zero and negative times both show as "00:00".
        if (timeMs <= 0L) return "00:00"
        val totalSeconds = timeMs / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        // For example, 3725000 ms is 3725 s, shown as "1:02:05", while 65000 ms shows "01:05"
        // without an hour field.
        return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds)
        else "%02d:%02d".format(minutes, seconds)
    }

}
