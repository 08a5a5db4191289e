package com.dorvofen.xytx.film.bean

/**
 * The snake_case name is kept as-is, and the response defaults to an empty AliPayResultStatus.
 */
data class AliPayStatusEntity(
    val alipay_trade_app_pay_response: AliPayResultStatus = AliPayResultStatus()
)
