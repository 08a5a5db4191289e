/*
 * Wraps one ExoPlayer that has custom buffer thresholds and loads URLs through a cache-backed HTTP
 * data source, using HLS for ".m3u8" paths and progressive loading otherwise. Player events are
 * forwarded to a single PlaybackListener. From construction, a main-looper Handler runs
 * progressRunnable every 500 ms until release stops it. currentUrl is shared by setSource,
 * setQuality and the reload methods. Each load resets readyNotified and reapplies the stored
 * speed, so onReady fires once per load and the chosen speed carries over.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import app.ads.VideoCacheHolder
import com.dorvofen.xytx.film.bean.VideoQuality
import java.util.Locale

class VideoPlayer(context: Context) {
    interface PlaybackListener {
        fun onProgress(positionMs: Long, durationMs: Long)
        fun onFinished()
        fun onError(error: PlaybackException)
        fun onReady(url: String)
        fun onPlayingChanged(isPlaying: Boolean)
        fun onEnded()
        fun onLoadingChanged(isLoading: Boolean)
    }

    // 显式设置 DefaultLoadControl 的缓冲时长
    private val loadControl = DefaultLoadControl.Builder()
        .setBufferDurationsMs(
            30_000,   // minBufferMs: 至少维持约 30 秒缓冲
            300_000,  // maxBufferMs: 上限约 5 分钟
            2_500,    // bufferForPlaybackMs: 缓冲 2.5 秒即可起播
            5_000     // bufferForPlaybackAfterRebufferMs: 卡顿后至少再积 5 秒缓冲再继续播
        )
        .build()

    /**
     * Built with loadControl, so the buffering thresholds apply to every source loaded later.
     */
    val player: ExoPlayer = ExoPlayer.Builder(context)
        .setLoadControl(loadControl)
        .build()
    private var playerView: PlayerView? = null
    private val appContext = context.applicationContext
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so load can reapply it; after setSpeed(1.5f), a later setQuality still plays at 1.5x.
     */
    private var speed = 1.0f
    /**
     * STATE_READY recurs after every seek or rebuffer, so this flag lets onReady fire only on the
     * first ready state after each load.
     */
    private var readyNotified = false
    private var released = false
    var qualities: List<VideoQuality> = emptyList()
        private set
    var currentQuality: VideoQuality? = null
        private set
    var currentUrl: String = ""
        private set
    private var listener: PlaybackListener? = null

    // 每 500 毫秒回报一次播放进度
    private val progressRunnable = object : Runnable {
        override fun run() {
            if (released) return
            // Duration is negative while still unknown, so it is clamped to 0 before it is
            // reported.
            val duration = player.duration.coerceAtLeast(0L)
            listener?.onProgress(player.currentPosition, duration)
            // Reschedules itself unconditionally, so progress is reported while paused and with no
            // listener set.
            handler.postDelayed(this, 500)
        }
    }

    init {
        player.setHandleAudioBecomingNoisy(true)
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        if (!readyNotified) {
                            readyNotified = true
                            listener?.onReady(currentUrl)
                        }
                    }
                    Player.STATE_ENDED -> {
                        // At the end of playback onEnded fires first and then onFinished.
                        listener?.onEnded()
                        listener?.onFinished()
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                listener?.onError(error)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                listener?.onPlayingChanged(isPlaying)
            }

            override fun onIsLoadingChanged(isLoading: Boolean) {
                listener?.onLoadingChanged(isLoading)
            }
        })
        // Started here, not in load, so progress ticks begin before any source is set.
        handler.post(progressRunnable)
    }

    fun attachView(view: PlayerView) {
        playerView = view
        view.player = player
        // Hides the view's built-in controls.
        view.useController = false
    }

    fun bufferedPosition(): Long = player.bufferedPosition

    /**
     * A new factory is built on every load. It reads through the shared cache and falls back to
     * the network. FLAG_IGNORE_CACHE_ON_ERROR bypasses the cache for the rest of a request after a
     * cache error.
     */
    fun createDataSourceFactory(): DataSource.Factory {
        val httpFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(Util.getUserAgent(appContext, "FilmApp"))
            .setConnectTimeoutMs(5000)
            .setReadTimeoutMs(5000)
            .setAllowCrossProtocolRedirects(true)
        // DefaultDataSource serves local schemes such as file and content itself and sends http(s)
        // requests to httpFactory.
        val upstreamFactory = DefaultDataSource.Factory(appContext, httpFactory)
        return CacheDataSource.Factory()
            .setCache(VideoCacheHolder.INSTANCE.getCache(appContext))
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    fun currentPosition(): Long = player.currentPosition

    fun duration(): Long = player.duration

    fun isPlaying(): Boolean = player.isPlaying

    /**
     * Does not update currentUrl; setSource and setQuality set it before calling here.
     */
    fun load(url: String, playWhenReady: Boolean, seekMs: Long) {
        readyNotified = false
        val dataSourceFactory = createDataSourceFactory()
        val mediaItem = MediaItem.fromUri(Uri.parse(url))
        // The check ignores case, so "clip.M3U8" also goes to HLS.
        val source = if (url.lowercase(Locale.ROOT).endsWith(".m3u8")) {
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        } else {
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        }
        player.setMediaSource(source)
        player.prepare()
        // A zero or negative seekMs leaves playback at the default start position.
        if (seekMs > 0L) {
            player.seekTo(seekMs)
        }
        player.playbackParameters = PlaybackParameters(speed)
        player.playWhenReady = playWhenReady
    }

    fun setSource(url: String, playWhenReady: Boolean = true) {
        currentUrl = url
        load(url, playWhenReady, 0L)
    }

    fun reloadAt(positionMs: Long, playWhenReady: Boolean) {
        // Does nothing until a URL has been set.
        if (currentUrl.isBlank()) return
        load(currentUrl, playWhenReady, positionMs.coerceAtLeast(0L))
    }

    fun reloadFromCurrent() {
        if (currentUrl.isBlank()) return
        val pos = player.currentPosition.coerceAtLeast(0L)
        // Always resumes with playWhenReady true, whatever the previous play state was.
        load(currentUrl, true, pos)
    }

    fun release() {
        released = true
        handler.removeCallbacks(progressRunnable)
        // Also clears any other callbacks or messages posted on this handler.
        handler.removeCallbacksAndMessages(null)
        // Detaches the view first, so it does not keep a reference to the released player.
        playerView?.player = null
        player.release()
    }

    fun play() {
        player.play()
    }

    fun pause() {
        player.pause()
    }

    fun stop() {
        player.stop()
    }

    fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    fun setListener(listener: PlaybackListener?) {
        this.listener = listener
    }

    fun setSpeed(speed: Float) {
        this.speed = speed
        player.playbackParameters = PlaybackParameters(speed)
    }

    fun selectQualities(list: List<VideoQuality>, selectedIndex: Int) {
        qualities = list
        // qualities is replaced even if the index is out of range; in that case currentQuality
        // keeps its previous value.
        if (list.isNotEmpty() && selectedIndex in list.indices) {
            currentQuality = list[selectedIndex]
        }
    }

    fun setQuality(quality: VideoQuality) {
        // Position and play state are captured before reloading, so the new quality resumes in
        // place. For example, if paused at 42,000 ms, it reloads paused at 42,000 ms.
        val pos = player.currentPosition
        val playing = player.isPlaying
        currentQuality = quality
        currentUrl = quality.url
        load(quality.url, playing, pos)
    }
}
