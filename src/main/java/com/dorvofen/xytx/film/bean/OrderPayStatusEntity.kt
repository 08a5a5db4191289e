/*
 * Holds an order's payment result: Double totalAmount and Int payStatus default to zero, all other
 * fields to empty strings.
 */
package com.dorvofen.xytx.film.bean

data class OrderPayStatusEntity(

    val orderNo: String = "",
    val payStatus: Int = 0,
    val payTime: String = "",
    val subject: String = "",
    val totalAmount: Double = 0.0,
    val tradeStatus: String = "",
    val vipExpired: String = ""
)
