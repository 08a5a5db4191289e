/*
 * Converts Taku ad callback info into a flat parameter map and submits it asynchronously through
 * the report repository. report passes the event and slot names to sendEvent, which first checks
 * connectivity, then builds the map on the calling thread with buildParams, and finally launches a
 * coroutine on a shared IO scope that collects the repository flow. Error results, thrown
 * exceptions and flow failures all end in one mapped log line, while cancellation is rethrown.
 * buildParams also reads app-wide state: the channel string resource, the current user, a cached
 * device id and DeviceInfo.
 */
package com.dorvofen.xytx.film.widget.taku.reporter

import com.anythink.core.api.ATAdInfo
import com.dorvofen.xytx.film.me.repo.ReportRepo
import com.dorvofen.xytx.film.widget.DeviceInfo
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.ads.AdConfig2
import app.ads.AdEvent
import app.ads.AdEventReporter
import app.ads.AdLogger
import app.ads.ApiResult
import app.ads.AppHolder
import app.ads.ErrorMapper
import app.ads.NetworkMonitor
import app.ads.ParamMap
import app.ads.AdSlotType
import app.ads.StringRes
import org.dradanix.ioliya.base.net.exception.ResponseThrowable

/**
 * Taku 广告事件上报实现，通过 [ReportRepo] 提交。
 */
class AdReporterImpl(private val repo: ReportRepo) : AdEventReporter {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later reports can still
     * start on the same scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun report(
        slotType: AdSlotType,
        event: AdEvent,
        info: ATAdInfo,
        scene: String
    ) {
        // The event name is sent as eventType and the slot's typeName as adType.
        sendEvent(event.name, slotType.typeName, info, scene)
    }

    fun buildParams(
        eventType: String,
        adType: String,
        adInfo: ATAdInfo,
        scene: String
    ): Map<String, Any?> {
        // Nullable string fields fall back to empty strings and numeric fields are sent as their
        // toString form, so every value in the map is present.
        val adSlotId        = adInfo.placementId ?: ""
        val adCode          = adInfo.networkPlacementId
        val adPlatform      = adInfo.networkFirmId.toString()
        val networkName     = adInfo.networkName
        val groupId         = adInfo.segmentId.toString()
        val sourceIndex     = adInfo.adsourceIndex.toString()
        // The payload carries ecpm as the raw double's string; the fen value below is only logged.
        // For example, 1.2345 becomes "1.2345", times 100 is 123.45, and HALF_UP to scale 0 gives
        // "123".
        val ecpmYuanStr     = adInfo.ecpm.toString()
        // 分，仅用于日志
        val ecpmFenStr      = BigDecimal(ecpmYuanStr).multiply(BigDecimal("100"))
            .setScale(0, RoundingMode.HALF_UP).toString()
        val currency        = adInfo.currency ?: ""
        val isHeaderBidding = adInfo.isHeaderBiddingAdsource.toString()
        val showId          = adInfo.showId ?: ""
        val adSourceAdType  = adInfo.adSourceAdType.toString()
        val bidType         = adInfo.bidType.toString()
        val customExt       = adInfo.showCustomExt ?: ""

        // Sent as userAttribution, while the separate subChannelCode field is a fixed literal.
        val channel = AppHolder.get().getString(StringRes.sub_channel_code)
        val currentUser = AppHolder.get().userInfo
        // With no logged-in user the safe call yields null, and toString turns it into the literal
        // text "null", which is what gets reported.
        val userId = (currentUser?.userId).toString()

        AdLogger.i(
            "submitAdInfo",
            "placementId:$adSlotId\n" +
                    "networkPlacementId:$adCode\n" +
                    "networkId:$adPlatform\n" +
                    "networkName:$networkName\n" +
                    "groupId:$groupId\n" +
                    "sourceIndex$sourceIndex\n" +
                    "ecpm:$ecpmFenStr\n" +
                    "currency:$currency\n" +
                    "isHeaderBidding:$isHeaderBidding\n" +
                    "showId:$showId\n" +
                    "adType:$adType\n" +
                    "adSourceAdType:$adSourceAdType\n" +
                    "bidType:$bidType\n" +
                    "channel:$channel\n" +
                    "customExt:$customExt"
        )

        // 从缓存读取设备 id，取不到则为空
        val smDeviceId = ParamMap.get(
            AdConfig2.boxIdKey, ""
        ) as String? ?: ""
        AdLogger.i("AdReporter", "smDeviceId：$smDeviceId")

        val deviceInfo = DeviceInfo
        // updateTime is read when the map is built, so it reflects when sendEvent was called, not
        // when the request completes.
        return mapOf(
            "adBehavior" to eventType,
            "adType" to adType,
            "adSlotId" to adSlotId,
            "advertiser" to "taku",
            "adPlatform" to adPlatform,
            "ecpm" to ecpmYuanStr,
            "updateTime" to System.currentTimeMillis(),
            "deviceBrand" to deviceInfo.marketName,
            "deviceModel" to deviceInfo.model,
            "deviceCode" to deviceInfo.equipmentId,
            "versionCode" to 206,
            "androidId" to deviceInfo.androidId,
            "oaid" to deviceInfo.oaid,
            "shumengId" to smDeviceId,
            "userId" to userId,
            "userAttribution" to channel,
            "adScene" to scene,
            "adCode" to adCode,
            "productCode" to "1004",
            "channelCode" to "35",
            "subChannelCode" to "35100"
        )
    }

    /**
     * Can be called directly with any eventType and adType strings; report is only one caller that
     * passes enum and slot names.
     */
    fun sendEvent(
        eventType: String,
        adType: String,
        adInfo: ATAdInfo,
        scene: String
    ) {
        AdLogger.i(
            "send",
            "eventType:$eventType---adType:$adType---adInfo:${adInfo.placementId}--scene:$scene"
        )
        // When offline the event is dropped rather than queued; the UnknownHostException is mapped
        // only to produce a log line.
        if (!NetworkMonitor.isNetworkAvailable()) {
            val error = ErrorMapper.map(UnknownHostException())
            AdLogger.i("send", "${error.code}---${error.errMsg}}")
            return
        }
        // Params are built before launch on the caller's thread, so user, channel and timestamp
        // are captured at call time.
        val params = buildParams(eventType, adType, adInfo, scene)
        scope.launch {
            // runCatching also catches CancellationException, so onFailure rethrows it to let
            // cancellation propagate. Error and Exception results are thrown so that every failure
            // reaches the single logging path, and the first one stops collection.
            runCatching {
                repo.reportAdEvent(params)
                    .flowOn(Dispatchers.IO)
                    .collect { result ->
                        when (result) {
                            is ApiResult.Success -> AdLogger.i("AdReporter", "report ok event=$eventType")
                            is ApiResult.Error -> throw ResponseThrowable(result.code, result.msg)
                            is ApiResult.Exception -> throw result.throwable
                        }
                    }
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                // ErrorMapper turns the ResponseThrowable from an Error result, or any other
                // throwable, into the code and errMsg shown in the log.
                val error = ErrorMapper.map(throwable)
                AdLogger.i(
                    "AdReporter",
                    "report failed event=$eventType code=${error.code} msg=${error.errMsg}"
                )
            }
        }
    }
}
