package com.dorvofen.xytx.film.bean

/**
 * Every field defaults to an empty string. uniqueCode, marketName and osName are other names for
 * equipmentId, deviceMarketName and phoneOs, so setting uniqueCode changes equipmentId.
 */
data class DeviceInfoEntity(
    var equipmentId: String = "",
    val deviceMarketName: String = "",
    val brandName: String = "",
    val phoneOs: String = "",
    val boxId: String = ""
) {
    var uniqueCode: String
        get() = equipmentId
        set(value) {
            equipmentId = value
        }

    val marketName: String
        get() = deviceMarketName

    val osName: String
        get() = phoneOs
}
