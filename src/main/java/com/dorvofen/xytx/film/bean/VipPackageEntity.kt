package com.dorvofen.xytx.film.bean

/**
 * id 主键
label 标签名称
sortOrder 排序
price Vip会员价
bidPrice 限时折扣价
 */
data class VipPackageEntity(
    val bidPrice: Double=0.0,
    val discount: String="",
    val id: String = "",
    val label: String = "",
    val price: Double=0.0,
    val sortOrder: Int=0,
    val value: String = "" ,
    var selected: Boolean =false,

)
