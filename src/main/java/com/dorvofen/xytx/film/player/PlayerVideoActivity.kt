/*
 * Drives a film playback screen. It reads a film's page link, name and site id from the Intent,
 * asks PlayerVideoVM for details, play addresses, favourite state and recommendations, and feeds
 * what those flows emit into a VideoPlayer and several RecyclerView adapters. Data runs from
 * showFilmDetails through loadSourceEpisodes and playCurrentEpisode to visitPlayPage, and comes
 * back through the playUrlLive collector to setSource. A 500 ms stall watcher, a progress-based
 * history reporter and a watch-time gate built on WatchTimeManager2 all read the player's
 * position. setupPlayer must run before anything that touches playerManager, and toggleFullscreen
 * and onConfigurationChanged keep the fullscreen flag in step.
 */
package com.dorvofen.xytx.film.player

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.scale
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdLogger
import app.ads.RewardEvent
import app.ads.AppHolder
import app.ads.CloudSourceAdapter
import app.ads.ColorRes
import app.ads.CommandChannels
import app.ads.DrawableRes
import app.ads.EpisodeSelectAdapter
import app.ads.EpisodeRightDialog
import app.ads.GridSpaceItemDecoration
import app.ads.SpacingItemDecoration
import app.ads.IconRes
import app.ads.LoadingDialog
import app.ads.PlayerMoreDialog
import app.ads.PlayerRecommendAdapter
import app.ads.SearchTipDialog
import app.ads.EpisodeSelectDialog
import app.ads.RightSpeedDialog
import app.ads.VideoIntroduceDialog
import app.ads.ToastHelper
import app.ads.setDebouncedClickListener
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeView
import com.dorvofen.xytx.film.bean.CategoryFilmEntity
import com.dorvofen.xytx.film.bean.CloudSourceNameEntity
import com.dorvofen.xytx.film.bean.FilmDetailsEntity
import com.dorvofen.xytx.film.bean.FilmIntroduceEntity
import com.dorvofen.xytx.film.bean.PlayerSpeedEntity
import com.dorvofen.xytx.film.bean.VideoEpisodeEntity
import com.dorvofen.xytx.film.bean.VideoQuality
import com.dorvofen.xytx.film.databinding.ActivityPlayerVideoBinding
import com.dorvofen.xytx.film.me.activity.FeedbackActivity
import com.dorvofen.xytx.film.me.activity.MemberCenterActivity
import com.dorvofen.xytx.film.player.dialog.PlayerScreenCastingSheet
import com.dorvofen.xytx.film.player.vm.PlayerVideoVM
import com.dorvofen.xytx.film.widget.watch.WatchTimeManager2
import dagger.hilt.android.AndroidEntryPoint
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle
import org.dradanix.ioliya.base.ext.collectWithLifecycle
import unnamed.VideoPlayer

/**
 * 视频播放 Activity。
 *
 */
@AndroidEntryPoint
@UnstableApi
class PlayerVideoActivity :
    Hilt_PlayerVideoActivity<PlayerVideoVM, ActivityPlayerVideoBinding>() {

    override val viewModel: PlayerVideoVM by viewModels()

    /**
     * Starts the detail and recommendation requests with filmHtmlLink, filmName and siteId. These
     * fields are empty strings until initView reads them from the Intent.
     */
    override fun initData() {
        viewModel.visitWebpage(filmHtmlLink, filmName, siteId)
        viewModel.getRecommendFilm()
    }

    /**
     * Speed choices handed to both the side speed dialog and the settings sheet. Only the 1.0
     * entry, labelled 正常, starts marked as checked, which matches the initial currentSpeed.
     */
    private val speedOptions = listOf(
        PlayerSpeedEntity("0.5f", 0.5f, false),
        PlayerSpeedEntity("正常", 1.0f, true),
        PlayerSpeedEntity("1.25f", 1.25f, false),
        PlayerSpeedEntity("1.5f", 1.5f, false),
        PlayerSpeedEntity("2.0f", 2.0f, false),
        PlayerSpeedEntity("3.0f", 3.0f, false)
    )
    /**
     * Paints the window black, so no light background shows around the video area.
     */
    override fun setWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(mContext, DrawableRes.black))
    }

    //-----------从Intent获取数据
    private var filmHtmlLink: String = ""
    private var filmName: String = ""
    private var siteId: String = ""
    private var filmId: String = ""
    /**
     * Sets up the screen in a fixed order: the keep-screen-on flag and the loading dialog first,
     * then the Intent extras, then setupPlayer. setupPlayer creates playerManager, so it must stay
     * ahead of initVideoView, setupGesture, the quality selection and every collector that uses
     * the player. A missing extra becomes an empty string, not null.
     */
    override fun initView(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        showLoadingDialog()
        filmHtmlLink =intent.getStringExtra(EXTRA_FILM_HTML_LINK) ?: ""
        filmName =intent.getStringExtra(EXTRA_FILM_NAME) ?: ""
        siteId=intent.getStringExtra(EXTRA_FILM_SITE_ID) ?: ""
        filmId =intent.getStringExtra(EXTRA_FILM_ID) ?: ""
        AdLogger.log("PlayerVideoActivity","htmlLink:${filmHtmlLink}---filmName:$filmName---siteId:$siteId")
        showController()
        setupPlayer()
        initVideoView()
        setupControllerCallbacks()
        setupGesture()
        setupIntroduce()
        setupEpisodeSelect()
        observeWatchTime()
        // Starts on the second entry of qualityOptions. If currentQuality is still null
        // afterwards, the controller shows the fallback label 清晰度.
        playerManager.selectQualities(qualityOptions, 1)
        //设置画质文字
        val quality = playerManager.currentQuality
        val qualityText = quality?.name?:"清晰度"
        binding.controllerRoot.setQualityText(qualityText)

        //监听影片信息
        viewModel.filmDetailsLive.collectWithLifecycle(lifecycle){film->
            AdLogger.log("PlayerVideoActivity","film:${film}")
            // A null emission leaves the loading dialog open. A film with no sources closes the
            // dialog but renders nothing, so the title, label and episode lists stay as they were.
            if(film==null) return@collectWithLifecycle
            dismissLoadingDialog()
            if(film.sources.size<=0) return@collectWithLifecycle
            dismissLoadingDialog()
            showFilmDetails(film)
        }
        //监听播放链接
        viewModel.playUrlLive.collectWithLifecycle(lifecycle){
            val playingUrl = it.playingUrl
            // An empty address is ignored. While the watch-time gate is active, the address is
            // never handed to the player, so nothing plays behind the expired layout.
            if(playingUrl.length==0) return@collectWithLifecycle
            if (shouldShowWatchTimeout()) {
                // 观影时长已用完，显示时长到期提示
                showTimeoutLayout()
            } else {
                playerManager.setSource(playingUrl)
            }
        }
        //监听是否收藏
        viewModel.collectionLive.collectWithLifecycle(lifecycle){
            if(it==null) return@collectWithLifecycle
            // For both data values 1 and 0, time == 1 selects the collected icon and state 1, and
            // any other time selects the uncollected icon and state 0. Any other data value leaves
            // the icon and collectedState unchanged. setBounds is needed because
            // setCompoundDrawables draws with the bounds already set on the drawable.
            if(it.data=="1"){
                if (it.time==1L) {
                    val drawable = collectedDrawable
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        binding.tvCollection.setCompoundDrawables(null, drawable, null, null)
                    }
                    collectedState = 1
                } else {
                    val drawable = uncollectedDrawable
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        binding.tvCollection.setCompoundDrawables(null, drawable, null, null)
                    }
                    collectedState = 0
                }
            }else if(it.data=="0"){
                if (it.time==1L) {
                    val drawable = collectedDrawable
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        binding.tvCollection.setCompoundDrawables(null, drawable, null, null)
                    }
                    collectedState = 1
                } else {
                    val drawable = uncollectedDrawable
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        binding.tvCollection.setCompoundDrawables(null, drawable, null, null)
                    }
                    collectedState = 0
                }
            }

        }
        //监听推荐列表
        viewModel.recommendLive.collectLastWithLifecycle(lifecycle){
            // Uses the latest-value collector. A null result, or a null or empty data list, keeps
            // the recommendations already shown.
            if(it==null) return@collectLastWithLifecycle
            val data: List<CategoryFilmEntity>? = it.data
            if (data != null && data.size > 0) {
                recommendAdapter.submitList(data)
            }
        }
        // Loads a native ad into nativeAdView2 with no-op callbacks, so its outcome does not
        // change any other part of the screen.
        lifecycleScope.launch {
            val bannerAdLayout: ATNativeView = binding.nativeAdView2
            loadNativeAd(
                bannerAdLayout,
                "11",
                {},
                { _, _ -> }
            )
        }
        // Consumes the "reward" event that watchRewardAdForTime posts after a completed ad. Once
        // MainActivity has the credited time running in WatchTimeManager2, it hides the expired
        // layout and resumes playback.
        lifecycleScope.launch {
            appEventHubs.rewardReceiver().events
                .filterIsInstance<RewardEvent.Completed>()
                .collect { event ->
                    if (event.adType == "reward") {
                        // first suspends this collector until bonusActiveLive emits false, and
                        // only then hides the expired layout and resumes. Completed events
                        // carrying any other adType are ignored.
                        WatchTimeManager2.bonusActiveLive.first { !it }
                        hideTimeoutLayoutAsync()
                    }
                }
        }
    }
    /**
     * Applies the top inset as the video container's top margin in portrait, so the video sits
     * below the status bar, and sets it to zero in fullscreen. Status bar icons are set to the
     * light style on every call to suit the black background. The cast requires flVideoContainer's
     * parent to be a LinearLayout.
     */
    override fun onWindowInsetsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = false
        AdLogger.log("initView", "topbar:$top")
        val statusBarHeight = top
        val layoutParams = binding.flVideoContainer.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = if (isFullscreenFlag) 0 else statusBarHeight
        binding.flVideoContainer.layoutParams = layoutParams
    }

    /** 命令通道 */
    @Inject
    lateinit var appEventHubs: CommandChannels

    /** 播放管理器 */
    lateinit var playerManager: VideoPlayer

    /** 加载弹窗 */
    private var loadingDialog: LoadingDialog? = null

    /** 全屏状态标记 */
    private var isFullscreenFlag = false

    /** 退出全屏后待观看激励广告标记 */
    private var isAutoHideFlag = false

    /** 时长到期前是否在播放 */
    private var wasPlayingBeforeExpired = false

    /** 时长到期时的播放位置 */
    private var expiredPositionMs = 0L

    /** 是否正在拖动进度条 */
    private var isSeeking = false

    /** 隐藏控制层Runnable */
    private val hideControllerRunnable =  Runnable { binding.controllerRoot.hide() }

    /** 隐藏免责声明Runnable */
    private val controlHideRunnable = Runnable {
        // Skips the fade when the disclaimer is already hidden. The end action restores alpha to 1
        // after hiding, so if the layout is made visible again it is not left fully transparent.
        if (binding.layoutDisclaimer.visibility != View.VISIBLE) return@Runnable
        binding.layoutDisclaimer.animate()
            .alpha(0f)
            .setDuration(300L)
            .withEndAction {
                binding.layoutDisclaimer.visibility = View.GONE
                binding.layoutDisclaimer.alpha = 1.0f
            }
            .start()
    }

    /**
     * The adapters are created on first use with mContext. That first use comes from initVideoView
     * or from the collectors started in initView.
     */
    private val sourceAdapter by lazy { CloudSourceAdapter(mContext) }
    private val episodeAdapter by lazy { EpisodeSelectAdapter(mContext) }
    private val recommendAdapter by lazy { PlayerRecommendAdapter(mContext) }

    /** 画质list */
    private val qualityOptions = listOf(
        VideoQuality("标清 480P","https://xxx.com/video_480.m3u8"),
        VideoQuality("高清 720P","https://xxx.com/video_720.m3u8"),
        VideoQuality("超清 1080P","https://xxx.com/video_1080.m3u8")
    )
    /** 剧集列表最多显示的集数 */
    private val visibleEpisodeLimit = 10
    /**
     * An index into episodeList, not an episode number. It is kept across source switches, and
     * loadSourceEpisodes pulls it back to the last episode when the new list is shorter.
     */
    private var currentEpisodeIndex = 0
    /**
     * Holds the current source's full episode list. The first visibleEpisodeLimit entries are the
     * same objects that playerEpisodesSorted holds, so checked flags written through either list
     * show in both.
     */
    private val episodeList = mutableListOf<VideoEpisodeEntity>()
    /**
     * Backs the horizontal episode strip: at most visibleEpisodeLimit real episodes plus one
     * appended more entry.
     */
    private var playerEpisodesSorted = mutableListOf<VideoEpisodeEntity>()
    /**
     * Passed to the speed dialogs so they can mark the active choice. It is updated only through
     * setPlaybackSpeed.
     */
    private var currentSpeed = 1.0f
    /**
     * Set from each film-details result. Read by showFilmLabel and by the introduce dialog, which
     * may therefore receive null before details arrive.
     */
    var filmIntroduce: FilmIntroduceEntity?=null
    /** 播放器是否锁定 */
    private var isPlayerLocked = false
    /** 是否收藏 0未收藏 1已收藏 */
    private var collectedState=0
    /**
     * Both icons are loaded in initVideoView. Every icon swap is skipped while they are still
     * null.
     */
    var collectedDrawable:Drawable?=null
    var uncollectedDrawable:Drawable?=null

    /** 播放源名称 -> 剧集 */
    private val sourceEpisodes = mutableMapOf<String, List<VideoEpisodeEntity>>()
    /**
     * Source names in response order. A position here equals currentSourceIndex and the matching
     * sourceAdapter position.
     */
    private val sourceNames = mutableListOf<CloudSourceNameEntity>()
    private var currentSourceIndex = 0
    private var currentSourceName = ""
    private var imgUrl: String= ""
    private var detailLink: String = ""
    /**
     * The current episode's address, set by playCurrentEpisode. History reports and favourite
     * requests are sent only when it is neither null nor empty.
     */
    private var currentPlayUrl: String? = ""

    /** 累计观看超过该时长（毫秒）后上报一次观看记录 */
    private val watchIntervalMs: Long = 5000L
    /**
     * The position last reported by onPause. It starts at -1, so the first pause at any positive
     * position always reports.
     */
    private var lastSavedMs: Long = -1L

    /** 累计观看时长（毫秒） */
    private var watchedMs = 0L
    /** 上次回调的播放位置（毫秒） */
    private var lastPositionMs = 0L
    /** 本集是否已上报观看记录 */
    private var hasReportedHistory = false

    /** 卡顿检测间隔（毫秒） */
    private val stallCheckIntervalMs = 500L
    /** 播放位置停滞超过该时长（毫秒）显示加载 */
    private val aheadOfTime = 1500L
    /** 卡顿检测记录的播放位置 */
    private var lastStallPositionMs = -1L
    /** 播放位置最近一次变化的时间 */
    private var lastTickMs = 0L
    /** 卡顿检测是否运行中 */
    private var isWatchTimerRunning = false

    /**
     * Re-posts itself on the root view every stallCheckIntervalMs while isWatchTimerRunning is
     * true. The flag is checked again after checkPlaybackStall, so no new post is scheduled once
     * stopWatchTimer has cleared it.
     */
    private val stallWatcher = object : Runnable {
        override fun run() {
            if (isWatchTimerRunning) {
                checkPlaybackStall()
                if (isWatchTimerRunning) {
                    binding.root.postDelayed(this, stallCheckIntervalMs)
                }
            }
        }
    }

    // ================= 加载 ===================

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * Keeps a single dialog instance. The first call creates it with the message, later calls only
     * replace the message, and show runs only when the dialog is not already showing, so repeated
     * calls never stack dialogs.
     */
    private fun showLoadingDialog(message: String = "加载中...") {
        val dialog = loadingDialog
        if (dialog == null) {
            loadingDialog = LoadingDialog(this, message)
        } else {
            dialog.setMessage(message)
        }
        val shown = loadingDialog
        if (shown != null && !shown.isShowing) {
            loadingDialog?.show()
        }
    }

    private fun hideLoadingView() {
        // Visibility is written only when it actually changes, because checkPlaybackStall calls
        // this and showLoadingView every 500 ms.
        if (binding.loadingView.visibility != View.GONE) {
            binding.loadingView.visibility = View.GONE
        }
    }

    private fun showLoadingView() {
        if (binding.loadingView.visibility != View.VISIBLE) {
            binding.loadingView.visibility = View.VISIBLE
        }
    }

    /**
     * The same layout, with its retry and switch-line buttons, shows both network timeouts and
     * other playback errors. Only the text differs.
     */
    private fun showTimeoutTip(tip: String = "视频加载超时，请检查网络") {
        binding.tvTimeoutTip.text = tip
        binding.timeoutLayout.visibility = View.VISIBLE
    }

    private fun hideTimeoutTip() {
        if (binding.timeoutLayout.visibility == View.VISIBLE) {
            binding.timeoutLayout.visibility = View.GONE
        }
    }

    // ================= 影片信息 ===================

    private fun showFilmDetails(result: FilmDetailsEntity) {
        // Fills the title, label and favourite icon, then rebuilds the source tables. Sources with
        // an empty name are skipped. If two sources share a name, both appear in sourceNames but
        // the map keeps the later episode list. The first remaining source is selected, and
        // loading its episodes also starts playback.
        binding.tvVideoName.text = result.name.toString()
        filmIntroduce = result.filmInfo
        imgUrl = result.imgUrl
        detailLink = result.detailLink
        if (result.collect) {
            val drawable = collectedDrawable
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvCollection.setCompoundDrawables(null, drawable, null, null)
            }
            collectedState = 1
        } else {
            val drawable = uncollectedDrawable
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvCollection.setCompoundDrawables(null, drawable, null, null)
            }
            collectedState = 0
        }
        showFilmLabel()
        // Cleared before the empty checks, so a film without usable sources leaves no lines from a
        // previous response.
        sourceEpisodes.clear()
        sourceNames.clear()
        val sources = result.sources
        if (sources.size <= 0) {
            ToastHelper.show(this, "暂无播放源")
            return
        }
        for (entity in sources) {
            if (entity.source != "") {
                sourceNames.add(CloudSourceNameEntity(entity.source))
                sourceEpisodes[entity.source] = entity.episodes
            }
        }
        if (sourceNames.isEmpty()) {
            ToastHelper.show(this, "暂无播放源")
            return
        }
        currentSourceIndex = 0
        currentSourceName = sourceNames.first().name
        AdLogger.log("PlayerVideoActivity", "currentSourceName:$currentSourceName")
        sourceAdapter.submitList(sourceNames)
        sourceAdapter.selectPosition(0)
        loadSourceEpisodes(currentSourceName)
    }

    /**
     * Builds the info line with the score first, at 1.2 times the text size and its own colour,
     * followed by a bar separator. Empty fields are left out, but the single spaces after area,
     * year and type are always added. A film with score 8.5 and only the year 2020 therefore
     * renders as 8.5, the bar, then 2020 and two trailing spaces. A null filmIntroduce leaves the
     * old text.
     */
    private fun showFilmLabel() {
        val entity = filmIntroduce
        if (entity != null) {
            val tvLabel = binding.tvLabel
            tvLabel.text = buildSpannedString {
                if (entity.score != "") {
                    scale(1.2f) {
                        color(ContextCompat.getColor(mContext, ColorRes.color_f5d105)) {
                            append(entity.score)
                        }
                    }
                    append("  |  ")
                }
                if (entity.area != "") {
                    scale(1.0f) {
                        color(ContextCompat.getColor(mContext, ColorRes.color_868686)) {
                            append(entity.area)
                        }
                    }
                }
                append(" ")
                if (entity.year != "") {
                    scale(1.0f) {
                        color(ContextCompat.getColor(mContext, ColorRes.color_868686)) {
                            append(entity.year)
                        }
                    }
                }
                append(" ")
                if (entity.type != "") {
                    scale(1.0f) {
                        color(ContextCompat.getColor(mContext, ColorRes.color_868686)) {
                            append(entity.type)
                        }
                    }
                }
                append(" ")
                if (entity.language != "") {
                    scale(1.0f) {
                        color(ContextCompat.getColor(mContext, ColorRes.color_868686)) {
                            append(entity.language)
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts as VIP only when userInfo exists and vipFlag is exactly 1. With no logged-in user the
     * result is false, so the watch-time gate applies.
     */
    private fun isVip(): Boolean {
        val userInfo= AppHolder.app.userInfo

        return userInfo?.vipFlag == 1
    }

    // ================= WindowInsets ===================

    private fun hideSystemBars() {
        // Lets content draw under the system bars and hides both bars.
        // BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE lets a swipe reveal them briefly without leaving
        // immersive mode.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }

    private fun showSystemBars() {
        // Reverses hideSystemBars: content fits inside the bars again and both bars are shown.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.show(WindowInsetsCompat.Type.systemBars())
    }

    // ================= 控制层 ===================

    private fun showController() {
        // Each call cancels any pending hide and posts a new one, so the controls stay for 3
        // seconds after the most recent show rather than the first.
        binding.controllerRoot.show()
        binding.controllerRoot.removeCallbacks(hideControllerRunnable)
        binding.controllerRoot.postDelayed(hideControllerRunnable, 3000L)
    }

    /**
     * Used by the controller's back button. In fullscreen it only returns to portrait; otherwise
     * it finishes the activity.
     */
    private fun handleBack() {
        if (isFullscreenFlag) {
            toggleFullscreen()
            return
        }
        finish()
    }

    private fun setupControllerCallbacks() {
        binding.controllerRoot.callback = object : PlayerControllerView.Callback {
            override fun onPlayPauseClick() {
                if (playerManager.isPlaying()) playerManager.pause() else playerManager.play()
            }
            override fun onNextClick() {
                playNextEpisode()
            }
            override fun onScrubStop(progress: Int, cancelled: Boolean) {
                isSeeking = false
                if (cancelled) return
                val duration = playerManager.duration()
                if (duration > 0) {
                    // Progress is treated as thousandths of the duration. Progress 250 on a 120000
                    // ms video seeks to 250 * 120000 / 1000 = 30000 ms. The multiplication happens
                    // in Long because duration is Long. An unknown or zero duration skips the
                    // seek.
                    val pos = progress * duration / 1000
                    playerManager.seekTo(pos)
                }
                // Restarts the stall baseline from the new position, so the time spent dragging is
                // not counted as a stall.
                binding.root.post { resetStallCheck() }
            }

            override fun onScrubMove(progress: Int) {
                val duration = playerManager.duration()
                if (duration > 0) binding.controllerRoot.updateScrubPreview(progress, duration)
            }

            override fun onBackClick() {
                handleBack()
            }

            override fun onScrubStart() {
                // While isSeeking is true, onProgress stops moving the bar under the finger, and
                // checkPlaybackStall keeps resetting its baseline and hides the spinner.
                isSeeking = true
                hideLoadingView()
            }

            override fun onFullscreenClick() {
                toggleFullscreen()
                AdLogger.log("onFullscreenClick", "onFullscreenClick")
            }

            override fun onQualityClick() {
                showQualityDialog()
            }

            override fun onEpisodeClick() {
                // Fullscreen uses the side sheet; portrait uses the dialog fragment attached to
                // the video container.
                if (isFullscreenFlag) {
                    showEpisodeSheet()
                    return
                }
                showEpisodeDialog()
            }

            override fun onMoreClick() {
                showSettingsSheet()
                AdLogger.log("onMoreClick", "onMoreClick")
            }

            // Only fullscreen reacts. In portrait, onSpeedButtonClicked does nothing.
            override fun onSpeedClick() {
                onSpeedButtonClicked()
            }

        }
    }

    private fun setupGesture() {
        // Raw touches on gestureView go to VideoGestureController, which receives the player and
        // the brightness, volume and seek overlays to drive. Only the tap results come back
        // through the listener. playerManager must already exist when this runs.
        val gestureListener = VideoGestureController(
            this,
            playerManager,
            binding.brightnessLayout,
            binding.brightnessTxt,
            binding.volumeLayout,
            binding.volumeTxt,
            binding.seekLayout,
            binding.seekTxt,
            binding.seekTargetTxt
        )
        gestureListener.listener = object : VideoGestureController.GestureListener {
            override fun onDoubleTap2() {
                if (playerManager.isPlaying()) playerManager.pause() else playerManager.play()
            }

            override fun onSingleTap() {
                // A single tap toggles the controls. Showing them restarts the 3 second auto-hide.
                if (binding.controllerRoot.isControllerVisible()) {
                    binding.controllerRoot.hide()
                    return
                }
                showController()
            }
        }
        binding.gestureView.setOnTouchListener(gestureListener)
    }

    // ================= 播放器 ===================

    private fun setupPlayer() {
        // Creates the VideoPlayer, attaches it to playerView, and routes its callbacks to the
        // progress bar, the history counter, the error tip and episode advance. It also installs
        // the system back handler.
        playerManager = VideoPlayer(this)
        val playerView = binding.playerView

        playerManager.attachView(playerView)

        playerManager.setListener(object : VideoPlayer.PlaybackListener {
            override fun onProgress(current: Long, duration: Long) {
                if (!isSeeking) {
                    binding.controllerRoot.updateProgress(current, duration)
                }
                // 只累计正常播放产生的进度，跳转不计入
                val delta = current - lastPositionMs
                // Only steps of 1 to 1500 ms count as watching. Callbacks at 1000 and 1500 add 500
                // ms. A jump from 10000 to 60000, a backward seek, or a repeat of the same
                // position adds nothing.
                if (delta in 1L..1500L) {
                    watchedMs += delta
                }
                lastPositionMs = current
                // Reports at most once per episode, after 5 seconds of counted viewing.
                // resetWatchProgress clears the flag when a new episode starts or retry is
                // pressed. The flag is set before the user and address checks, so a skipped report
                // is not tried again for that episode.
                if (!hasReportedHistory && watchedMs >= watchIntervalMs) {
                    hasReportedHistory = true
                    AdLogger.log("onProgress", "currentPosition:$current---duration:$duration")
                    val userInfo = AppHolder.app.userInfo
                    if (userInfo != null) {
                        if (currentPlayUrl != null && currentPlayUrl != "") {
                            viewModel.reportWatchHistory(
                                userInfo.userId,
                                siteId,
                                filmName,
                                imgUrl,
                                currentPlayUrl!!,
                                current,
                                duration
                            )
                        }
                    }
                }
            }

            // Moves to the next episode when playback finishes, or shows a toast on the last one.
            override fun onFinished() {
                playNextEpisode()
            }

            override fun onError(e: PlaybackException) {
                // The spinner is hidden first so it does not sit over the error tip. Timeouts get
                // the network message; every other error gets the retry message.
                hideLoadingView()
                e.printStackTrace()
                if (isTimeoutError(e)) {
                    showTimeoutTip()
                    return
                }
                showTimeoutTip("播放出错，请重试")
            }

            override fun onReady(url: String) {
                // Clears the spinner and any tip, then restarts the disclaimer's 3 second fade
                // timer. The disclaimer, if still visible, therefore fades 3 seconds after the
                // latest source became ready.
                hideLoadingView()
                hideTimeoutTip()
                binding.layoutDisclaimer.removeCallbacks(controlHideRunnable)
                binding.layoutDisclaimer.postDelayed(controlHideRunnable, 3000L)
            }

            override fun onPlayingChanged(isPlaying: Boolean) {
                binding.controllerRoot.setPlaying(isPlaying)
                if (isPlaying) {
                    hideLoadingView()
                    hideTimeoutTip()
                }
            }

            override fun onEnded() {

            }

            override fun onLoadingChanged(isLoading: Boolean) {

            }

        })

        // Registered with this activity as the lifecycle owner. In fullscreen, a back press only
        // leaves fullscreen. Otherwise the callback disables itself and dispatches again, so the
        // next handler, or the default finish, runs.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if(isFullscreenFlag){
                        toggleFullscreen()
                        return
                    }
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        )
    }

    /**
     * Errors with code 2001 or 2002 always count as timeouts. Any other code counts only when its
     * cause is a SocketTimeoutException.
     */
    private fun isTimeoutError(error: PlaybackException): Boolean {
        val errorCode = error.errorCode
        if (errorCode != 2001 && errorCode != 2002) {
            return error.cause is SocketTimeoutException
        }
        return true
    }

    /** 播放位置停滞时显示加载 */
    private fun checkPlaybackStall() {
        // Shows the spinner once the position has not moved for aheadOfTime while playback is
        // wanted. Pausing, dragging and the ended state keep it hidden, and each exit that hides
        // it also refreshes the baseline where needed. The check does nothing once the activity is
        // finishing or destroyed.
        if (isFinishing || isDestroyed) return
        // The time-out tip owns the screen, so the spinner is kept off while it shows.
        if (binding.timeoutLayout.visibility == View.VISIBLE) {
            hideLoadingView()
            return
        }
        // The buffered bar is refreshed on every tick, even while paused.
        binding.controllerRoot.updateBufferedPosition(playerManager.bufferedPosition())
        val player = playerManager.player
        val now = SystemClock.elapsedRealtime()
        val currentPosition = player.currentPosition
        if (!player.playWhenReady) {
            lastTickMs = now
            hideLoadingView()
            return
        }
        if (isSeeking) {
            lastTickMs = now
            hideLoadingView()
            return
        }
        if (player.playbackState == Player.STATE_ENDED) {
            hideLoadingView()
            return
        }
        // Any change in position, forward or backward, counts as progress and moves the baseline
        // to now.
        if (currentPosition != lastStallPositionMs) {
            lastStallPositionMs = currentPosition
            lastTickMs = now
            hideLoadingView()
            return
        }
        // With the position stuck at 42000 since a tick at 10000 ms of elapsed time, the check at
        // 11500 shows the spinner, and checks before that leave it alone.
        if (now - lastTickMs >= aheadOfTime) {
            showLoadingView()
        }
    }

    private fun resetStallCheck() {
        // Guarded because it reads playerManager, a lateinit property set only in setupPlayer.
        if (!::playerManager.isInitialized) return
        lastStallPositionMs = playerManager.player.currentPosition
        lastTickMs = SystemClock.elapsedRealtime()
    }

    /**
     * Setting lastPositionMs to 0 means a new episode starting at 0 counts its first 1500 ms step.
     * An episode that resumes far into the file adds nothing until the next normal step.
     */
    private fun resetWatchProgress() {
        hasReportedHistory = false
        watchedMs = 0L
        lastPositionMs = 0L
    }

    /**
     * Does nothing if already running. The -1 baseline makes the first check treat any current
     * position as movement, so the spinner is not shown right after start.
     */
    private fun startWatchTimer() {
        if (isWatchTimerRunning) return
        isWatchTimerRunning = true
        lastStallPositionMs = -1L
        lastTickMs = SystemClock.elapsedRealtime()
        binding.root.removeCallbacks(stallWatcher)
        binding.root.post(stallWatcher)
    }

    private fun stopWatchTimer() {
        // Clearing the flag and removing the pending post together stops the loop.
        isWatchTimerRunning = false
        binding.root.removeCallbacks(stallWatcher)
    }

    // ================= 页面按钮 ===================

    private fun initVideoView() {
        // Loads both favourite icons before any collector can use them, then wires every button
        // and the source, episode and recommendation lists.
        uncollectedDrawable = ContextCompat.getDrawable(mContext, IconRes.ic_not_collection_film)
        collectedDrawable = ContextCompat.getDrawable(mContext, IconRes.ic_collection_film)
        // Clears the tip, shows the spinner, restarts history counting and the stall baseline,
        // then asks the player to reload from where it was.
        binding.btnRetry.setDebouncedClickListener {
            hideTimeoutTip()
            showLoadingView()
            resetWatchProgress()
            resetStallCheck()
            playerManager.reloadFromCurrent()
        }
        // Hides the tip and moves to the next source, which reloads the episodes and restarts
        // playback.
        binding.btnSwitchLine.setDebouncedClickListener {
            hideTimeoutTip()
            switchLine()
        }
        // 收藏按钮
        binding.tvCollection.setDebouncedClickListener {
            // Requests the opposite of the current state. collectedState changes only when
            // collectionLive emits the result.
            val collect = if (collectedState == 1) 0 else 1
            val userInfo = AppHolder.app.userInfo
            if (userInfo != null) {
                if (currentPlayUrl != null && currentPlayUrl != "") {
                    viewModel.collectionFilm(
                        userInfo.userId,
                        collect,
                        siteId,
                        filmName,
                        imgUrl,
                        currentPlayUrl!!
                    )
                }
            }
        }
        // In fullscreen the ad waits until portrait is back. isAutoHideFlag is consumed by
        // whichever runs first, this 500 ms delayed post or onConfigurationChanged when the
        // portrait configuration arrives, so the ad is requested only once.
        binding.btnWatchAdForTime.setDebouncedClickListener {
            if (isFullscreenFlag) {
                // 先退出全屏，再观看激励广告
                isAutoHideFlag = true
                toggleFullscreen()
                window.decorView.postDelayed({
                    if (isAutoHideFlag) {
                        isAutoHideFlag = false
                        watchRewardAdForTime()
                    }
                }, 500L)
            } else {
                watchRewardAdForTime()
            }
        }
        // Leaves fullscreen first so the member page does not open on a landscape screen.
        binding.btnOpenVip.setDebouncedClickListener {
            if (isFullscreenFlag) {
                toggleFullscreen()
            }
            startActivity(Intent(mContext, MemberCenterActivity::class.java))
        }
        binding.tvCacheVideo.setDebouncedClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java).putExtras(bundleOf()))
        }
        binding.tvCacheVideo.setDebouncedClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java).putExtras(bundleOf()))
        }
        // Opens a tip dialog offering a reward ad. A completed ad opens the casting sheet, and the
        // dialog's container is filled with a native ad.
        binding.tvTouPing.setDebouncedClickListener {
            SearchTipDialog(
                mContext,
                "浏览完成激励视频，即可获取影片永久投屏权限",
                {
                    showRewardAd(
                        1,
                        "1",
                        {},
                        { adInfo: ATAdInfo ->
                            PlayerScreenCastingSheet(this) {}.show()
                        },
                        {},
                        { _, _ -> }
                    )
                },
                { container: FrameLayout ->
                    loadNativeAd(container, "9", {}, { _, _ -> })
                }
            ).show()
        }
        binding.tvFullScreen.setDebouncedClickListener {
            toggleFullscreen()
            AdLogger.log("onFullscreenClick", "tvFullScreen")
        }
        binding.tvShareVideo.setDebouncedClickListener {
            // Shares plain text made of the film name, a space and detailLink, through a system
            // chooser titled with the film name.
            lifecycleScope.launch {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, "$filmName $detailLink")
                }
                startActivity(Intent.createChooser(shareIntent, filmName))
            }
        }

        // 站点线路
        binding.rvPlayerCloudSource.layoutManager = GridLayoutManager(mContext, 4)
        // Four columns with 8 dp gaps, converted using the system display metrics rather than this
        // activity's.
        binding.rvPlayerCloudSource.addItemDecoration(
            GridSpaceItemDecoration(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    Resources.getSystem().displayMetrics
                ).roundToInt(),
                false
            )
        )
        binding.rvPlayerCloudSource.adapter = sourceAdapter
        sourceAdapter.setOnItemClickListener { _, _, position ->
            if (position != currentSourceIndex) {
                val entity = sourceAdapter.items.getOrNull(position)
                if (entity != null) {
                    sourceAdapter.selectPosition(position)
                    currentSourceIndex = position
                    currentSourceName = entity.name
                    loadSourceEpisodes(currentSourceName)
                }
            }
        }

        // 剧集
        binding.rvEpisode.layoutManager = LinearLayoutManager(
            mContext,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // The decoration is added only once, so spacing cannot stack if this setup runs again.
        if (binding.rvEpisode.itemDecorationCount == 0) {
            binding.rvEpisode.addItemDecoration(
                SpacingItemDecoration(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        15f,
                        Resources.getSystem().displayMetrics
                    ).roundToInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5f,
                        Resources.getSystem().displayMetrics
                    ).roundToInt()
                )
            )
        }
        binding.rvEpisode.adapter = episodeAdapter
        episodeAdapter.setOnItemClickListener { _, _, position ->
            val entity = episodeAdapter.items.getOrNull(position) ?: return@setOnItemClickListener
            // The more entry opens the full list dialog instead of playing anything.
            if (entity.isMore()) {
                showEpisodeDialog()
                return@setOnItemClickListener
            }
            selectEpisode(entity.episode - 1)
        }
        // Binds the strip to the still-empty list. refreshVisibleEpisodes later submits filled
        // copies.
        episodeAdapter.submitList(playerEpisodesSorted)

        // 推荐
        binding.rvRecommend.layoutManager = GridLayoutManager(mContext, 2)
        // Two columns with 12 dp gaps.
        binding.rvRecommend.addItemDecoration(
            GridSpaceItemDecoration(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    Resources.getSystem().displayMetrics
                ).roundToInt(),
                false
            )
        )
        binding.rvRecommend.adapter = recommendAdapter
        recommendAdapter
    }

    private fun setupIntroduce() {
        binding.tvIntroduce.setDebouncedClickListener {
            // Passes the current title text and filmIntroduce, which is null until film details
            // have arrived.
            VideoIntroduceDialog(binding.tvVideoName.text.toString(), filmIntroduce)
                .show(supportFragmentManager, "VideoIntroduceDialog")
        }
    }

    // ================= 剧集 ===================

    private fun setupEpisodeSelect() {
        // Passes episodeList itself rather than the copy that showEpisodeDialog makes, and opens
        // even when the list is empty.
        binding.tvEpisodeSelect.setDebouncedClickListener {
            EpisodeSelectDialog(binding.flVideoContainer.id, episodeList, currentEpisodeIndex) { index ->
                selectEpisode(index)
            }.show(supportFragmentManager, "SelectEpisodeDialog")
        }
    }

    /**
     * Replaces episodeList with the named source's episodes, refreshes both highlights and the
     * strip, then starts the current index. An unknown or empty source only shows a toast and
     * leaves the current list and playback as they were.
     */
    fun loadSourceEpisodes(sourceName: String) {
        val list = sourceEpisodes[sourceName] ?: emptyList()
        if (list.isEmpty()) {
            ToastHelper.show(this, "该源暂无剧集")
            return
        }
        episodeList.clear()
        episodeList.addAll(list)
        // Episodes are renumbered from 1 in place. selectEpisode(entity.episode - 1) and the
        // highlight check rely on this numbering. currentEpisodeIndex is not reset, so switching
        // sources keeps the same episode position, or the last episode when the new list is
        // shorter.
        episodeList.forEachIndexed { index, entity ->
            if (currentEpisodeIndex >= episodeList.size && index == episodeList.size - 1) {
                currentEpisodeIndex = index
            }
            entity.episode = index + 1
        }
        updateEpisodeChecked()
        refreshVisibleEpisodes()
        playCurrentEpisode()
    }

    /**
     * Rebuilds the strip from the first visibleEpisodeLimit episodes. With 25 episodes it holds 10
     * episodes plus the more entry, 11 items; with 6 it holds all 6 and no more entry. A copy is
     * submitted so the adapter receives a new list instance.
     */
    private fun refreshVisibleEpisodes() {
        playerEpisodesSorted.clear()
        val count = minOf(visibleEpisodeLimit, episodeList.size)
        playerEpisodesSorted.addAll(episodeList.take(count))
        if (episodeList.size > visibleEpisodeLimit) {
            // “更多”入口
            playerEpisodesSorted.add(VideoEpisodeEntity("", -1, "", false))
        }
        updateVisibleEpisodeChecked()
        episodeAdapter.submitList(playerEpisodesSorted.toList())
    }

    /**
     * Always clears the history counters first. The watch-time gate is checked before anything
     * else, so an expired user never requests a play page. Otherwise the episode address goes into
     * currentPlayUrl and to visitPlayPage, and playback itself starts later in the playUrlLive
     * collector. A missing index or blank address shows a toast and leaves currentPlayUrl null or
     * blank.
     */
    private fun playCurrentEpisode() {
        resetWatchProgress()
        if (shouldShowWatchTimeout()) {
            showTimeoutLayout()
            return
        }
        val url = episodeList.getOrNull(currentEpisodeIndex)?.url
        currentPlayUrl = url
        if (url != null && !url.isBlank()) {
            AdLogger.log("PlayerVideoActivity", "url:$currentPlayUrl")
            val playUrl = currentPlayUrl
            if (playUrl != null) {
                viewModel.visitPlayPage(playUrl, siteId)
            }
            return
        }
        ToastHelper.show(this, "播放地址为空")
    }

    private fun playNextEpisode() {
        // From the last episode, next equals the list size, so only the toast appears.
        val next = currentEpisodeIndex + 1
        if (next >= 0 && next < episodeList.size) {
            selectEpisode(next)
            return
        }
        Toast.makeText(this, "已经是最后一集了", Toast.LENGTH_SHORT).show()
    }

    private fun selectEpisode(index: Int) {
        // Out-of-range indexes are ignored. Choosing the episode already playing refreshes the
        // highlights without restarting it.
        if (index >= 0 && index < episodeList.size) {
            val isSameEpisode = index == currentEpisodeIndex
            currentEpisodeIndex = index
            updateVisibleEpisodeChecked()
            updateEpisodeChecked()
            episodeAdapter.submitList(playerEpisodesSorted.toList())
            if (!isSameEpisode) {
                playCurrentEpisode()
            }
        }
    }

    /**
     * Cycles through sources and wraps around. With three sources and the current index at 2, the
     * next is (2 + 1) % 3 = 0. With a single source only a toast is shown.
     */
    private fun switchLine() {
        if (sourceNames.size <= 1) {
            ToastHelper.show(this, "没有其他线路可切换")
            return
        }
        val next = (currentSourceIndex + 1) % sourceNames.size
        val entity = sourceNames[next]
        sourceAdapter.selectPosition(next)
        currentSourceIndex = next
        currentSourceName = entity.name
        loadSourceEpisodes(currentSourceName)
    }

    /**
     * Exactly one entry, the one at currentEpisodeIndex, ends up checked. This is the list the
     * dialogs receive.
     */
    private fun updateEpisodeChecked() {
        episodeList.forEachIndexed { index, entity ->
            entity.checked = index == currentEpisodeIndex
        }
    }

    /**
     * Below the limit, the strip entry whose number is currentEpisodeIndex + 1 is checked. At or
     * past the limit, only the more entry is checked. With index 14 and a limit of 10, every
     * episode in the strip is cleared and more lights up.
     */
    private fun updateVisibleEpisodeChecked() {
        for (entity in playerEpisodesSorted) {
            val checked = if (currentEpisodeIndex < visibleEpisodeLimit) {
                entity.episode == currentEpisodeIndex + 1
            } else {
                entity.isMore()
            }
            entity.checked = checked
        }
    }

    /**
     * Marks the current entry, then hands the dialog a copy, so later list changes do not reach an
     * open dialog.
     */
    private fun showEpisodeDialog() {
        if (episodeList.isEmpty()) return
        updateEpisodeChecked()
        EpisodeSelectDialog(binding.flVideoContainer.id, episodeList.toList(), currentEpisodeIndex) { index ->
            selectEpisode(index)
        }.show(supportFragmentManager, "SelectEpisodeDialog")
    }

    /**
     * The fullscreen variant, shown as a side sheet with a copy of the list.
     */
    private fun showEpisodeSheet() {
        updateEpisodeChecked()
        EpisodeRightDialog(this, episodeList.toList(), currentEpisodeIndex) { index ->
            selectEpisode(index)
        }.show()
    }

    // ================= 倍速 / 清晰度 ===================

    fun setPlaybackSpeed(speed: Float, applyToPlayer: Boolean = true) {
        // Stores the speed for the dialogs and shows 倍速 at normal speed. Any other value shows as
        // the number plus x, such as 1.25x.
        currentSpeed = speed
        playerManager.setSpeed(speed)
        binding.controllerRoot.setSpeedText(if (speed == 1.0f) "倍速" else "${speed}x")
    }

    private fun onSpeedButtonClicked() {
        if (isFullscreenFlag) {
            showSpeedDialog()
        }
    }

    private fun showSpeedDialog() {
        RightSpeedDialog(this, speedOptions, currentSpeed) { speed ->
            setPlaybackSpeed(speed as Float)
        }.show()
    }

    /**
     * The settings sheet gets playerManager directly, and its speed choices come back through
     * setPlaybackSpeed.
     */
    private fun showSettingsSheet() {
        PlayerMoreDialog(
            this,
            currentSpeed,
            speedOptions,
            playerManager,
            { speed -> setPlaybackSpeed(speed as Float) },
            {}
        ).show()
    }

    /**
     * The list comes from the player, not from qualityOptions. A current quality that matches no
     * entry highlights the first row through coerceAtLeast(0). Picking the active quality only
     * closes the dialog.
     */
    private fun showQualityDialog() {
        val list = playerManager.qualities
        if (list.isEmpty()) {
            Toast.makeText(this, "暂无清晰度信息", Toast.LENGTH_SHORT).show()
            return
        }
        val names = list.map { it.name }.toTypedArray()
        val current = playerManager.currentQuality
        val checkedIndex = list.indexOfFirst { it.name == current?.name }.coerceAtLeast(0)
        AlertDialog.Builder(this)
            .setTitle("清晰度")
            .setSingleChoiceItems(names, checkedIndex) { dialog, which ->
                val selected = list[which]
                if (selected.name != current?.name) {
                    playerManager.setQuality(selected)
                    binding.controllerRoot.setQualityText(selected.name)
                }
                dialog.dismiss()
            }
            .show()
    }

    // ================= 观影时长 ===================

    private fun observeWatchTime() {
        // Re-checks the gate whenever bonusActiveLive emits while the screen is at least started.
        // Collection stops on stop and restarts on start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                WatchTimeManager2.bonusActiveLive.collect {
                    if (shouldShowWatchTimeout()) {
                        showTimeoutLayout()
                    }
                }
            }
        }

        // 首次进入（防止状态未同步）
        if (shouldShowWatchTimeout()) {
            // Runs once immediately, without waiting for the first emission.
            showTimeoutLayout()
        }
    }

    /**
     * The time-expired layout applies only to users who are not VIP, and only once
     * WatchTimeManager2's watch time has run out.
     */
    private fun shouldShowWatchTimeout() =
        !isVip() && WatchTimeManager2.isBonusActive

    /** 显示观影时长到期提示并暂停播放 */
    private fun showTimeoutLayout() {
        // VIP users never see the layout; the call instead hides it and resumes. Returning early
        // when the layout is already visible keeps the saved state from being overwritten by the
        // stopped player. The play intent and position are captured before pause and stop change
        // them.
        if (isVip()) {
            hideTimeoutLayoutAsync()
            return
        }
        val layoutTimeExpired = binding.layoutTimeExpired
        if (layoutTimeExpired.visibility == View.VISIBLE) return
        wasPlayingBeforeExpired = playerManager.player.playWhenReady
        expiredPositionMs = playerManager.currentPosition().coerceAtLeast(0L)
        playerManager.pause()
        playerManager.stop()
        hideLoadingView()
        binding.controllerRoot.hide()
        binding.controllerRoot.removeCallbacks(hideControllerRunnable)
        binding.layoutTimeExpired.visibility = View.VISIBLE
    }

    /** 隐藏观影时长到期提示并恢复播放 */
    private fun hideTimeoutLayoutAsync() {
        // Acts only when the layout is visible. With a loaded address, the player reloads at the
        // saved position and resumes only if it was playing before. If no address was ever loaded,
        // for example when the gate blocked the first setSource, the current episode is requested
        // again through playCurrentEpisode.
        if (binding.layoutTimeExpired.visibility == View.VISIBLE) {
            binding.layoutTimeExpired.visibility = View.GONE
            if (!playerManager.currentUrl.isBlank()) {
                val resumePlay = wasPlayingBeforeExpired
                wasPlayingBeforeExpired = false
                playerManager.reloadAt(expiredPositionMs, resumePlay)
                return
            }
            wasPlayingBeforeExpired = false
            if (episodeList.isNotEmpty()) {
                playCurrentEpisode()
            }
        }
    }

    /** 观看激励广告获取观影时长 */
    private fun watchRewardAdForTime() {
        // VIP users skip the ad and resume at once. On a completed reward, a Completed event with
        // adType reward goes out on rewardSender, and the collector in initView handles the
        // resume. Closing the ad early only shows a toast.
        if (isVip()) {
            isAutoHideFlag = false
            hideTimeoutLayoutAsync()
            return
        }
        showRewardAd(
            0,
            "5",
            {
                ToastHelper.show(mContext, "广告未播放完成提前关闭\n本次解锁失效需要重新观看")
            },
            { adInfo: ATAdInfo ->
                appEventHubs.rewardSender().send(RewardEvent.Completed("reward", adInfo.networkPlacementId!!))
            },
            {},
            { _, _ -> }
        )
    }

    // ================= 全屏 ===================

    private fun toggleFullscreen() {
        // Flips the flag and switches orientation, window fullscreen flag, container height and
        // system bars together. Portrait restores a fixed 240 dp height, converted with the system
        // display metrics.
        isFullscreenFlag = !isFullscreenFlag

        val params = binding.flVideoContainer.layoutParams

        if (isFullscreenFlag) {
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            hideSystemBars()
        } else {

            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            params.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                240f,
                Resources.getSystem().displayMetrics
            ).roundToInt()
            showSystemBars()
        }

        binding.flVideoContainer.layoutParams = params
        // Asks for insets to be dispatched again, so the top margin can be recomputed for the new
        // mode.
        ViewCompat.requestApplyInsets(binding.flVideoContainer)

        binding.controllerRoot.setFullscreen(isFullscreenFlag)
    }
    /**
     * When delivered, this makes the new orientation the source of truth for isFullscreenFlag,
     * container height and the controller. A rotation then leaves all three in agreement, however
     * it was triggered.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape =
            newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        isFullscreenFlag = isLandscape
        val params = binding.flVideoContainer.layoutParams
        params.height = if (isLandscape) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                240f,
                Resources.getSystem().displayMetrics
            ).roundToInt()
        }
        binding.flVideoContainer.layoutParams = params
        binding.controllerRoot.setFullscreen(isLandscape)


        // 退出全屏后继续观看激励广告
        if (!isLandscape && isAutoHideFlag) {

            isAutoHideFlag = false
            // Posted so the ad starts after configuration handling has finished.
            window.decorView.post { watchRewardAdForTime() }
        }
    }

    // ================= 生命周期 ===================

    override fun onDestroy() {
        // Stops the stall loop and removes pending runnables before releasing the player, because
        // those runnables read the player and the views. super.onDestroy runs last.
        stopWatchTimer()
        dismissLoadingDialog()
        loadingDialog = null
        binding.controllerRoot.removeCallbacks(hideControllerRunnable)
        binding.layoutDisclaimer.removeCallbacks(controlHideRunnable)
        playerManager.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback and the stall loop, then reports history when the position is positive
        // and differs from the last pause. A pause at 0, or a second pause at 65000 right after
        // one at 65000, sends nothing.
        stopWatchTimer()
        playerManager.pause()
        hideLoadingView()
        val currentPosition = playerManager.currentPosition()
        val duration = playerManager.duration()
        if (currentPosition > 0 && currentPosition != lastSavedMs) {
            lastSavedMs = currentPosition
            val userInfo= AppHolder.app.userInfo
            if (userInfo != null) {
                if (currentPlayUrl != null && currentPlayUrl != "") {
                    val userId=userInfo.userId
                    viewModel.reportWatchHistory(
                        userId,
                        siteId,
                        filmName,
                        imgUrl,
                        currentPlayUrl!!,
                        currentPosition,
                        duration
                    )
                }
            }

            AdLogger.log("onPause","currentPosition:$currentPosition---duration:$duration")
        }
    }

    override fun onResume() {
        super.onResume()
        // Guarded because playerManager is lateinit. Each resume shows or hides the expired layout
        // to match the gate, then restarts the stall loop.
        if (::playerManager.isInitialized) {
            if (shouldShowWatchTimeout()) {
                showTimeoutLayout()
            } else {
                hideTimeoutLayoutAsync()
            }
            startWatchTimer()
        }
    }


    /**
     * Exposes the lock flag and the expire and resume actions to code outside the class without
     * making those members public.
     */
    companion object {

        /**
         * Intent extra keys read in initView.
         */
        private  const val EXTRA_FILM_NAME = "film_name"      // 影片名称
        private  const val EXTRA_FILM_HTML_LINK = "film_html_link"
        private  const val EXTRA_FILM_SITE_ID = "film_site_id"
        private  const val EXTRA_FILM_ID = "film_id"            // 影片ID

        fun isPlayerLocked(activity: PlayerVideoActivity) = activity.isPlayerLocked

        fun setPlayerLocked(activity: PlayerVideoActivity, locked: Boolean) {
            activity.isPlayerLocked = locked
        }

        fun resumePlayback(activity: PlayerVideoActivity) = activity.hideTimeoutLayoutAsync()

        fun showExpiredDialog(activity: PlayerVideoActivity) = activity.showTimeoutLayout()

        fun resolveContext(activity: PlayerVideoActivity): Context = activity.mContext
    }
}
