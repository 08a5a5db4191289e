/*
 * Runs the launch screen: on first launch it shows a consent dialog, then decides between a fresh
 * initialization request and a load with the cached token, and finally opens the main screen or
 * the front-matter screen. onCreate starts two IO coroutines that complete mainFlow with device
 * info and secondaryFlow with a box id, and requestInfo waits on both before calling vm.initApp.
 * Results come back through view-model flows collected in initApplication. A non-empty appId
 * starts the ad SDK and splash ad, whose callbacks, like errors and empty tokens, end in gotoPage,
 * which the navigated flag limits to one run.
 */
package com.dorvofen.xytx.film.launcher

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.dorvofen.xytx.film.MainActivity
import com.dorvofen.xytx.film.bean.DeviceInfoEntity
import com.dorvofen.xytx.film.bean.InitAppEntity
import com.dorvofen.xytx.film.databinding.ActivityLauncherBinding
import com.dorvofen.xytx.film.launcher.vm.StartVM
import com.dorvofen.xytx.film.widget.DeviceInfo
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import me.jessyan.autosize.internal.CancelAdapt
import app.ads.AdConfig2
import app.ads.AdLogger
import app.ads.AdManager
import app.ads.AppHolder
import app.ads.FirstLauncherDialog
import common.FrontMatterStore
import app.ads.ParamMap
import app.ads.StateEvent
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle
import org.dradanix.ioliya.base.ext.collectWithLifecycle

/**
 * Hilt-injected launcher screen; CancelAdapt opts this screen out of the autosize library's screen
 * adaptation.
 */
@AndroidEntryPoint
class LauncherActivity : Hilt_LauncherActivity<StartVM, ActivityLauncherBinding>(),
    CancelAdapt {
    /**
     * Set by the device-info coroutine in onCreate; requestInfo only reads it for logging.
     */
    var deviceInfo: DeviceInfoEntity? = null

    val logTag: String = "LauncherActivity"

    /**
     * Written by the box-id coroutine with the same value it completes secondaryFlow with.
     */
    var boxId: String = ""

    /**
     * Guards gotoPage so that splash callbacks, errors and empty tokens, which can all fire, start
     * only one next screen.
     */
    private var navigated = false

    /**
     * Completed once in onCreate with the device info and awaited in requestInfo.
     */
    private val mainFlow = CompletableDeferred<DeviceInfoEntity?>()

    /**
     * Completed once in onCreate with the cached or fetched box id and awaited in requestInfo.
     */
    private val secondaryFlow = CompletableDeferred<String>()

    override fun initPage(savedInstanceState: Bundle?) {
        // Zero means the dialog was never accepted. Enter stores 1 so later launches go straight
        // to initApplication, and exit finishes without initializing.
        val first = ParamMap.getInt("app_first_launcher", 0)
        AdLogger.log("initView", "first:${first}")
        if (first == 0) {
            FirstLauncherDialog()
                .setFragmentManager(supportFragmentManager)
                .setOnEnterListener { dialog, view ->
                    dialog?.dismiss()
                    ParamMap.putInt("app_first_launcher", 1)
                    initApplication()
                }
                .setOnExitListener { finish() }.showDialog()
        } else {
            initApplication()
        }
    }

    override fun initListeners() {
    }

    /**
     * Every error, whatever its action, is logged and leads to navigation, so the launcher never
     * waits on a failed request.
     */
    override fun onError(event: StateEvent.Error) {
        super.onError(event)

        when (event.action) {
            "launcher_init_advert" -> {

            }

            "launcher_init_app" -> {

            }

            "tag_user_info" -> {

            }
        }

        AdLogger.log(logTag, "onError：${event.code}:${event.message}")
        gotoPage()
    }

    override fun onBusEvent(event: StateEvent.Bus) {
        super.onBusEvent(event)

        when (event.action) {
            "launcher_init_app" -> {
                // A silent init event does not record the day, so the next launch still counts as
                // not requested today.
                if (event.isSilent) {
                    return
                }
                // Marks today as requested, so later launches on the same date may reuse the token
                // and the cached box id.
                saveRequestDay()
            }

            "launcher_init_advert" -> {
            }

            "front_matter" -> {
            }

            "tag_user_info" -> {
            }
        }
    }

    override fun onDestroy() {
        // Clears the splash ad views from their container before the activity is torn down.
        binding.splashAdContainer.removeAllViews()
        super.onDestroy()
    }

    private fun gotoPage() {
        if (navigated) {
            return
        }
        navigated = true

        // The front-matter store alone decides whether the front-matter screen is skipped.
        val skip = FrontMatterStore.skipFrontMatter();
        AdLogger.log(
            logTag,
            "gotoPage: skipFrontMatter=$skip, rounds=${FrontMatterStore.rounds}, days=${FrontMatterStore.days}, count=${FrontMatterStore.count}"
        )


        if (skip) {
            startActivity(Intent(mContext, MainActivity::class.java))
        } else {
            //前贴广告
            startActivity(Intent(mContext, FrontMatterActivity::class.java))
        }

        // Finishing removes the launcher so back does not return to it.
        finish()
    }

    override val viewModel: StartVM get() = vm

    private val vm: StartVM by viewModels()

    /**
     * True when the stored day string equals today's yyyyMMdd string from getTodayString.
     */
    private fun hasRequestedToday(): Boolean =
        ParamMap.getString("KEY_LAST_REQUEST_DAY", "") == getTodayString()

    /** 日志中隐藏敏感值，只保留是否为空。 */
    private fun mask(value: String?): String = if (value.isNullOrEmpty()) "" else "***"

    private fun initApplication() {
        // Only an empty token navigates here. A non-empty token leads to nothing in this
        // collector, and the next step arrives through the advert flow.
        vm.initStatusLiveData.collectWithLifecycle(lifecycle) { data ->
            data?.let {
                val result: InitAppEntity = it
                AdLogger.log(logTag, "initResult:" + mask(result.token))

                if (result.token.isEmpty()) {
                    gotoPage()
                    return@collectWithLifecycle
                }
            }
        }

        vm.refreshStatusLiveData.collectLastWithLifecycle(lifecycle) { refreshEntity ->
            if (refreshEntity == null) return@collectLastWithLifecycle
            if (refreshEntity.data == null) return@collectLastWithLifecycle
            val data = refreshEntity.data
            // A value of 1 opens MainActivity directly, bypassing gotoPage and the navigated flag;
            // other values are ignored.
            if (data == 1) {
                AdLogger.log(logTag, "riskUse:" + refreshEntity.data)
                startActivity(Intent(mContext, MainActivity::class.java))
                finish()
                return@collectLastWithLifecycle
            }
        }

        vm.advertStatusLiveData.collectWithLifecycle(lifecycle) { advertInfoEntity ->
            AdLogger.log(logTag, "appId:" + advertInfoEntity?.appId)

            if (advertInfoEntity == null) return@collectWithLifecycle

            // A non-empty appId starts the ads and the splash; an empty one navigates at once.
            if (advertInfoEntity.appId.isNotEmpty()) {
                // Skips ad setup once the activity is already finishing, such as after a refresh
                // redirect.
                if (isFinishing) return@collectWithLifecycle
                //初始化广告
                initUserAndAdvert()

                //请求布尔节点
                requestBoolNode()
            } else {
                AdLogger.log(logTag, "appId:12222222222222222222222")
                gotoPage()
            }
        }

        // 判断缓存token
        val token = AppHolder.getApp()?.token ?: ""
        AdLogger.log(logTag, "token:" + mask(token))
        // Order of checks: not requested today means a fresh request regardless of the token;
        // otherwise a valid cached token skips the request; otherwise the request runs.
        if (!hasRequestedToday()) {
            requestInfo()
            return
        }

        if (token.isNotEmpty()) {
            // 每次启动都判断token是否过期（有效期7天）
            val isToken: Boolean = isTokenExpired()
            AdLogger.log(logTag, "LauncherActivity isToken：" + isToken)
            if (!isToken) {
                AdLogger.log(logTag, "LauncherActivity step：1")
                // token有效，正常请求数据，走接口
                startVmLoad()
                return
            }
        }
        // 请求信息（生成token）
        AdLogger.log(logTag, "LauncherActivity step：2")
        requestInfo()
    }

    /**
     * Asks the front-matter state for the boolean that gotoPage acts on, while the splash shows,
     * and logs it.
     */
    private fun requestBoolNode() {
        AdLogger.log(logTag, "requestBoolNode: skipFrontMatter=${FrontMatterStore.skipFrontMatter()}")
    }

    /**
     * Seven days is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms. A token saved 8 days ago gives
     * 691,200,000, which is at least the limit, so it is expired; a missing timestamp of 0 also
     * counts as expired.
     */
    private fun isTokenExpired(): Boolean {
        val savedAt = ParamMap.getLong("token_timestamp", 0L)
        AdLogger.log(logTag, "savedAt:$savedAt")
        if (savedAt <= 0L) return true // 从未缓存过 → 视为过期
        return System.currentTimeMillis() - savedAt >= 7L * 24L * 60L * 60L * 1000L
    }

    private fun saveRequestDay() {
        ParamMap.putString("KEY_LAST_REQUEST_DAY", getTodayString())
    }

    /**
     * Loads the user and advert data with the existing token, and its results return through the
     * same collected flows.
     */
    private fun startVmLoad() {
        vm.initUserAndAdvert()
    }

    /**
     * 初始化广告 SDK 并展示开屏广告，开屏结束或失败后跳转页面。
     */
    private fun initUserAndAdvert() {
        AdLogger.log(
            logTag,
            "initUserAndAdvert:13 TAKU_APP_ID:" + AdConfig2.takuAppId + "---TAKU_APP_KEY:" + mask(AdConfig2.takuAppKey),
        )

        // 初始化广告 SDK
        val adManager = AdManager.INSTANCE
        // The SDK is initialized only once per process. The app instance from AppHolder must
        // already exist here.
        if (!adManager.isInitialized()) {
            AdLogger.log(
                logTag,
                "initUserAndAdvert:14 TAKU_APP_ID:" + AdConfig2.takuAppId + "---TAKU_APP_KEY:" + mask(AdConfig2.takuAppKey),
            )
            adManager.initialize(
                AppHolder.getApp()!!,
                AdConfig2.takuAppId,
                AdConfig2.takuAppKey,
            )
        }

        // 展示开屏广告
        showSplashAd(
            binding.splashAdContainer, 1,
            "1",
            { gotoPage() }
        ) { slotId, adId -> gotoPage() }

        AdLogger.log(
            logTag,
            "initUserAndAdvert:14 TAKU_APP_ID:" + AdConfig2.takuAppId + "---TAKU_APP_KEY:" + mask(AdConfig2.takuAppKey)
        )
    }


    private fun getTodayString(): String {
        // The pattern yyyyMMdd makes a string that changes once per calendar day in the device's
        // default time zone.
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return sdf.format(Date())
    }

    private fun requestInfo() {
        lifecycleScope.launch {
            // Step 1: mainFlow（uniqueCode）与 secondaryFlow（boxId）——同时等待，上限 3s
            val (info, bid) = withTimeoutOrNull(3000.toDuration(DurationUnit.MILLISECONDS)) {
                mainFlow.await() to secondaryFlow.await()
            } ?: (DeviceInfo.toEntity() to (ParamMap.getString(AdConfig2.boxIdKey, "") ?: ""))

            DeviceInfo.boxId = bid
            AdLogger.log(
                logTag,
                "LauncherActivity step：5 --deviceInfo:${deviceInfo}--box${bid}"
            )

            // uniqueCode 为空时用 boxId 补齐各设备 id
            if (info!!.equipmentId == "") {
                info.equipmentId = bid
                DeviceInfo.equipmentId = bid
                DeviceInfo.androidId = bid
                DeviceInfo.oaid = bid
            }
            // The server's answer arrives through initStatusLiveData and the other flows collected
            // in initApplication.
            vm.initApp(
                info.equipmentId, info.deviceMarketName, info.brandName,
                info.phoneOs, Build.VERSION.RELEASE, bid,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1. 检查是否是任务栈的根Activity
        if (!isTaskRoot) {
            // 2. 检查Intent是否是无效的
            val intent = intent
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    Intent.ACTION_MAIN == action
                ) {
                    // 3. 结束掉当前的Activity，不显示UI、也不进行任何操作
                    AdLogger.log("isTaskRoot", "onCreate:close")
                    finish()
                    return
                }
            }
        }

        val resources = getResources()
        // The logo is looked up by name; 0 means no such mipmap, so the layout's default image
        // stays.
        val resId = resources.getIdentifier("ic_yjdm", "mipmap", packageName)
        if (resId != 0) {
            binding.ivLogo.setImageResource(resId)
        }

        // Step 0: mainFlow（deviceInfo）——与 secondaryFlow 并行
        lifecycleScope.launch(Dispatchers.IO) {
            // A failing uniqueCode falls back to toEntity, so mainFlow still completes with a
            // value.
            val info = runCatching { DeviceInfo.uniqueCode() }
                .onFailure { AdLogger.log(logTag, "uniqueCode failed: ${it.message}") }
                .getOrElse { DeviceInfo.toEntity() }
            deviceInfo = info
            mainFlow.complete(info)
        }

        // Step 1: 采集 boxId —— 与 mainFlow 并发运行，当天已请求过则直接用缓存，单次上限 3s
        lifecycleScope.launch(Dispatchers.IO) {
            var bid = ParamMap.getString(AdConfig2.boxIdKey, "") ?: ""
            // When today's request is already recorded, the cached box id is used without
            // fetching.
            if (hasRequestedToday()) {
                boxId = bid; secondaryFlow.complete(bid); return@launch
            }

            val fetched = runCatching {
                // The fetch is limited to 3 s; an exception or a timeout both give an empty
                // string.
                withTimeoutOrNull(3000.toDuration(DurationUnit.MILLISECONDS)) { DeviceInfo.loadBoxId(mContext) }
            }.getOrNull().orEmpty()
            // Only a non-blank result replaces the cache, so a failed fetch keeps the previous box
            // id.
            if (fetched.isNotBlank()) {
                ParamMap.putString(AdConfig2.boxIdKey, fetched)
                bid = fetched
            } else AdLogger.log(logTag, "getSMInfo failed, keep cached boxId=${bid.isNotBlank()}")
            boxId = bid
            secondaryFlow.complete(bid)
        }
    }
}
