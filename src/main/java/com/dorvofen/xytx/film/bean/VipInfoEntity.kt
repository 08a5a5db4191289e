/*
 * Carries membership flag, time and expiry plus payment fields, each defaulting to empty or zero.
 */
package com.dorvofen.xytx.film.bean

data class VipInfoEntity(
    val appType: String = "",
    val payOrder: String = "",
    val payPrice: Double = 0.0,
    val vipExpired: String = "",
    val vipFlag: Int = 0,
    val vipTime: String = "",
)
