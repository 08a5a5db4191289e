/*
 * Loads the main screen's data through MainRepo and publishes each answer in a read-only StateFlow
 * for the screen to collect. Each load passes launchForResult a tag and the repo's request, and
 * the block it is given writes the result into the matching flow. lookTime is written by both
 * loadLookTime and addWatchTime, so it shows whichever answer arrived last. loadUserInfo and
 * loadCurrentPrivilege publish nothing: the first saves the user into the app and ParamMap, and
 * the second only logs.
 */
package com.dorvofen.xytx.film.home.vm

import app.ads.AdLogger
import app.ads.AppHolder
import app.ads.ParamMap
import com.dorvofen.xytx.film.bean.AppVersionEntity
import com.dorvofen.xytx.film.bean.FuliAdsInfoEntity
import com.dorvofen.xytx.film.home.repo.MainRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dradanix.ioliya.base.core.BaseViewModel

/**
 * The main screen's background loads: the user, the watch time the server grants, the update
 * check and the welfare ad counts.
 */
@HiltViewModel
class MainVM @Inject constructor(
    private val mainRepo: MainRepo
) : BaseViewModel() {

    /**
     * Null until the first update check answers, so collectors must read null as no answer yet.
     */
    private val appVersionMutable = MutableStateFlow<AppVersionEntity?>(null)
    val appVersion = appVersionMutable.asStateFlow()

    /**
     * Seconds of viewing the server grants: from film/getViewing, then the total that each
     * awarded reward returns.
     */
    private val lookTimeMutable = MutableStateFlow(0L)
    val lookTime = lookTimeMutable.asStateFlow()

    /**
     * Null until refreshCategory's first answer arrives.
     */
    private val fuliAdsInfoMutable = MutableStateFlow<FuliAdsInfoEntity?>(null)
    val fuliAdsInfo = fuliAdsInfoMutable.asStateFlow()

    fun loadUserInfo() {
        launchForResult("tag_user_info", mainRepo.getUserInfo()) {
            // A result with an empty userId is dropped, so neither the app nor ParamMap is
            // overwritten with a blank user.
            if (it.userId != "") {
                AppHolder.getApp().saveUserInfo(it)
                ParamMap.put("user_id", it.userId)
                ParamMap.put("user_name", it.userName)
                ParamMap.put("nick_name", it.nickname)
                ParamMap.put("risk_user", it.riskFlag)
                ParamMap.put("vip_user", it.vipFlag)
            }
        }
    }

    fun loadCurrentPrivilege() {
        launchForResult("current_privilege", mainRepo.getCurrentPrivilege()) {
            AdLogger.log("currentPrivilege", "result:$it")
        }
    }

    fun loadLookTime() {
        launchForResult("look_time", mainRepo.lookVideoTime()) {
            lookTimeMutable.value = it
        }
    }

    /**
     * The three codes go to checkVersion under these key names, and the answer replaces appVersion
     * whole.
     */
    fun loadAppVersion(appCode: String, channelCode: String, subChannelCode: String) {
        val map = mutableMapOf<String?, Any?>(
            "appCode" to appCode,
            "channelCode" to channelCode,
            "subChannelCode" to subChannelCode
        )
        launchForResult("main_app_update", mainRepo.checkVersion(map)) {
            appVersionMutable.value = it
        }
    }

    /**
     * Credits a watched reward ad: `time` seconds of viewing for the ad that paid out.
     */
    fun addWatchTime(adId: String, adType: String, time: Int) {
        val map = mutableMapOf<String?, Any?>(
            "adId" to adId,
            "adType" to adType,
            "time" to time
        )
        // The answer replaces lookTime rather than being added to it: with lookTime 600 and time
        // 30, the server's total of 630 becomes the new value.
        launchForResult("add_watch_time", mainRepo.addWatchTime(map)) {
            lookTimeMutable.value = it
        }
    }

    /**
     * Reloads the welfare ad counts (MainActivity runs it on CategoryCommand.Refresh).
     */
    fun refreshCategory() {
        launchForResult("fuli_ads_info", mainRepo.fuliAdsInfo()) {
            fuliAdsInfoMutable.value = it
        }
    }
}
