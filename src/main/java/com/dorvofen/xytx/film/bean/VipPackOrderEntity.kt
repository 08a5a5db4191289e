/*
 * Holds an order's number, order string, subject, timeout, amount and expiry, all defaulting to
 * empty or zero.
 */
package com.dorvofen.xytx.film.bean

data class VipPackOrderEntity(
    val orderNo: String="",
    val orderStr: String="",
    val subject: String="",
    val timeoutExpress: String="",
    val totalAmount: Double=0.0,
    val vipExpired: String="",
)
