/*
 * Drives the launcher's startup sequence. initApp sends device details and fixed app identifiers
 * to StartRepo, stores the returned token in ParamMap, and, if the token is non-empty, continues
 * with initUserAndAdvert. That step loads the user, records the user's fields, then either stops
 * with a refresh code or fetches ad settings and front-matter data in parallel. Results reach
 * observers through three StateFlows: one for an empty token, one for a missing or risk-flagged
 * user, and one once ad settings are resolved. ParamMap, AdConfig2, AdConfig and FrontMatterStore
 * are global state written along this path.
 */
package com.dorvofen.xytx.film.launcher.vm

import android.os.Build
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dorvofen.xytx.film.bean.AdvertInfoEntity
import com.dorvofen.xytx.film.bean.FrontMatterEntity
import com.dorvofen.xytx.film.bean.InitAppEntity
import com.dorvofen.xytx.film.bean.RefreshEntity
import com.dorvofen.xytx.film.launcher.repo.StartRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.ads.AdConfig
import app.ads.AdConfig2
import app.ads.AdLogger
import app.ads.AppHolder
import common.FrontMatterStore
import app.ads.ParamMap
import org.dradanix.ioliya.base.core.BaseViewModel

@HiltViewModel
class StartVM @Inject constructor(
    private val startRepo: StartRepo,
    val gson: Gson
) : BaseViewModel() {
    /**
     * Set only when initApp gets an empty token. A non-empty token goes on to initUserAndAdvert
     * instead, so this stays null on that path.
     */
    private val initStatus = MutableStateFlow<InitAppEntity?>(null)
    val initStatusLiveData = initStatus.asStateFlow()

    private val advertStatus = MutableStateFlow<AdvertInfoEntity?>(null)
    val advertStatusLiveData = advertStatus.asStateFlow()

    private val frontMatterStatus = MutableStateFlow<FrontMatterEntity?>(FrontMatterEntity())
    private val frontMatterStatusLiveData = frontMatterStatus.asStateFlow()

    /**
     * Carries a stop code: 1 when the user could not be loaded or has an empty userId, otherwise
     * the user's nonzero riskFlag. StateFlow skips a value equal to the one it holds, so the
     * timestamp keeps repeated codes apart when equality compares fields.
     */
    private val refreshStatus = MutableStateFlow<RefreshEntity<Int>?>(null)
    val refreshStatusLiveData = refreshStatus.asStateFlow()

    fun initApp(
        deviceCode: String,
        phoneName: String?,
        brandName: String,
        androidOs: String,
        androidVersion: String,
        smDeviceId: String
    ) {
        // clientOs falls back to brandName only when phoneName is null. appCode "1004" and
        // subChannelCode "35100" are sent again by the advert and front-matter requests below.
        val params = mapOf(
            "deviceCode" to deviceCode,
            "channelCode" to "35",
            "subChannelCode" to "35100",
            "clientOs" to (phoneName ?: brandName),
            "androidOs" to androidOs,
            "androidVersion" to androidVersion,
            "versionCode" to 206,
            "versionName" to "2.0.6",
            "appCode" to "1004",
            "appName" to "\u5996\u7cbe\u52a8\u6f2b",
            "clientModel" to Build.MODEL,
            "smDeviceId" to smDeviceId
        )
        //初始化应用 getApp信息
        launchForResult("launcher_init_app", startRepo.initApp(params)) {
            // The token and its time are stored before branching, so they are in ParamMap even
            // when the token is empty.
            ParamMap["token_timestamp"] = it.time.toLong()
            ParamMap["APP_TOKEN"] = it.token
            AdLogger.log("LauncherActivity", "LauncherActivity step：6$it")

            val tokenLen = it.token.length
            // With an empty token the whole entity goes to initStatus and nothing else runs.
            if (tokenLen > 0) {
                initUserAndAdvert()
            } else {
                initStatus.value = it
            }
        }

    }

    fun initUserAndAdvert() {
        // Runs on the main dispatcher, so the StateFlow writes and ParamMap updates happen on the
        // main thread.
        viewModelScope.launch(Dispatchers.Main) {
            val getUserInfoResult = async {
                awaitObjectOrNull(
                    "tag_user_info",
                    startRepo.getUserInfo()
                )
            }
            AdLogger.log("initUserAndAdvert", "initUserAndAdvert:1")
            // runCatching turns an exception rethrown by await into null, which then takes the
            // same path as a missing user.
            val userInfo = runCatching { getUserInfoResult.await() }.getOrNull()
            AdLogger.log("initUserAndAdvert", "initUserAndAdvert:2--$userInfo")
            // Stops with refresh code 1. No user fields are saved, and no ad or front-matter
            // request is made.
            if (userInfo == null || userInfo.userId.isEmpty()) {
                refreshStatus.value =
                    RefreshEntity(
                        System.currentTimeMillis(),
                        1
                    )
                AdLogger.log("initUserAndAdvert", "initUserAndAdvert:3")
                return@launch
            }

            AppHolder.get().saveUserInfo(userInfo)
            ParamMap["user_id"] = userInfo.userId
            ParamMap["user_name"] = userInfo.userName
            ParamMap["nick_name"] = userInfo.nickname
            ParamMap["risk_user"] = userInfo.riskFlag
            ParamMap["vip_user"] = userInfo.vipFlag

            AdLogger.log("initUserAndAdvert", "initUserAndAdvert:4")
            // Any nonzero riskFlag blanks all seven ad keys and emits the flag itself as the code;
            // riskFlag 2 gives RefreshEntity(now, 2). advertStatus is not touched on this path.
            if (userInfo.riskFlag != 0) {
                AdLogger.log("initUserAndAdvert", "initUserAndAdvert:5")
                ParamMap["TAKU_APP_ID"] = ""
                ParamMap["TAKU_APP_KEY"] = ""
                ParamMap["SPLASH_AD_PLACEMENT_ID"] = ""
                ParamMap["BANNER_AD_PLACEMENT_ID"] = ""
                ParamMap["NATIVE_AD_PLACEMENT_ID"] = ""
                ParamMap["INSERT_AD_PLACEMENT_ID"] = ""
                ParamMap["REWARD_AD_PLACEMENT_ID"] = ""
                refreshStatus.value =
                    RefreshEntity(
                        System.currentTimeMillis(),
                        userInfo.riskFlag
                    )
                return@launch
            }

            // Both requests are started before either is awaited, so they run at the same time.
            // The wait order below only decides which result is handled first.
            val getAdvertInfoResult = async {
                awaitObjectOrNull(
                    "launcher_init_advert",
                    startRepo.initAdvert("1004")
                )
            }
            AdLogger.log("initUserAndAdvert", "initUserAndAdvert:6")
            val frontMatterParams = mapOf("subChannelCode" to "35100")
            val getFrontMatterDataResult = async {
                awaitObjectOrNull(
                    "front_matter",
                    startRepo.frontMatterData(frontMatterParams)
                )
            }
            AdLogger.log("initUserAndAdvert", "initUserAndAdvert:7")
            val frontMatter =
                runCatching { getFrontMatterDataResult.await() }.getOrNull()

            // A failed front-matter request clears the stored data rather than keeping an older
            // copy, and the advert step still runs afterwards.
            if (frontMatter != null) {
                FrontMatterStore.save(
                    frontMatter.count,
                    frontMatter.days,
                    frontMatter.rounds,
                    frontMatter.listImg,
                    gson
                )
            } else {
                AdLogger.log("initUserAndAdvert", "frontMatter null")
                FrontMatterStore.clear()
            }

            AdLogger.log("initUserAndAdvert", "initUserAndAdvert:8")
            val advert =
                runCatching { getAdvertInfoResult.await() }.getOrNull()

            // On failure or an empty appId, a blank entity is emitted instead of null so observers
            // still see a change. AdConfig2 keeps its previous values.
            if (advert == null || advert.appId.isEmpty()) {
                AdLogger.log("StartVM", "initAdvert failed or empty → gotoPage")
                advertStatus.value = AdvertInfoEntity()
                return@launch
            }

            AdLogger.log("initUserAndAdvert", "initUserAndAdvert:9")
            // AdConfig2 is filled before advertStatus is emitted, so an observer reacting to the
            // new value already sees these ids.
            AdConfig2.takuAppId = advert.appId
            AdConfig2.takuAppKey = advert.appKey
            AdConfig2.splash_ad_placement_id = advert.adConfig.splashId
            AdConfig2.banner_ad_placement_id = advert.adConfig.bannerId
            AdConfig2.native_ad_placement_id = advert.adConfig.nativeId
            AdConfig2.insert_ad_placement_id = advert.adConfig.intercalate
            AdConfig2.reward_ad_placement_id = advert.adConfig.rewardId
            AdConfig.interstitialInterval = advert.adConfig.intercalateTime
            AdLogger.log("initUserAndAdvert", "initUserAndAdvert:10")

            advertStatus.value = advert
            // Only the app id is compared. After a risk-user run blanked the keys, the stored ""
            // differs from a new appId such as "abc", so all keys are rewritten. If the ids match,
            // the stored placement ids stay as they are even when the new ones differ.
            if (ParamMap.get("TAKU_APP_ID", "") as String != AdConfig2.takuAppId) {//不相同则从新保存
                saveAdConfig()
            }
        }
    }

    /**
     * Copies AdConfig2 into the same ParamMap keys that risk users get blanked. intercalate is
     * stored under INSERT_AD_PLACEMENT_ID.
     */
    private fun saveAdConfig(){
        ParamMap["TAKU_APP_ID"] = AdConfig2.takuAppId
        ParamMap["TAKU_APP_KEY"] = AdConfig2.takuAppKey
        ParamMap["SPLASH_AD_PLACEMENT_ID"] = AdConfig2.splash_ad_placement_id
        ParamMap["BANNER_AD_PLACEMENT_ID"] = AdConfig2.banner_ad_placement_id
        ParamMap["NATIVE_AD_PLACEMENT_ID"] = AdConfig2.native_ad_placement_id
        ParamMap["INSERT_AD_PLACEMENT_ID"] = AdConfig2.insert_ad_placement_id
        ParamMap["REWARD_AD_PLACEMENT_ID"] = AdConfig2.reward_ad_placement_id
    }

    companion object
}
