/*
 * Immutable payment response record in which every field, amount and timestamp included, is a
 * string defaulting to empty.
 */
package com.dorvofen.xytx.film.bean

data class AliPayResultStatus(
        val app_id: String = "",
        val charset: String = "",
        val code: String = "",
        val msg: String = "",
        val out_trade_no: String = "",
        val seller_id: String = "",
        val timestamp: String = "",
        val total_amount: String = "",
        val trade_no: String = ""
)
