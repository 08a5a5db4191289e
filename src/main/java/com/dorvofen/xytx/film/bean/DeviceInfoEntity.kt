package com.dorvofen.xytx.film.bean

/**
 * Every field defaults to an empty string.
 */
data class DeviceInfoEntity(
    var equipmentId: String = "",
    val deviceMarketName: String = "",
    val brandName: String = "",
    val phoneOs: String = "",
    val boxId: String = ""
)
