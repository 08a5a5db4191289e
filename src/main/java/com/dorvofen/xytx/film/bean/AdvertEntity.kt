package com.dorvofen.xytx.film.bean

/**
 * Every field defaults to empty text; intercalateTime is a String defaulting to "0".
 */
data class AdvertEntity(
    val splashId: String = "",
    // 插屏
    val intercalate: String = "",
    // 信息流广告
    val nativeId: String = "",
    // 激励视频广告
    val rewardId: String = "",
    // Banner广告
    val bannerId: String = "",
    // 模板广告 feed
    val drawId: String = "",
    // 插屏广告播放时间
    val intercalateTime: String = "0"
)
