/*
 * User profile fields; risk and vip flags are required integers without defaults.
 */
package com.dorvofen.xytx.film.bean

data class UserInfo(
    val nickname:String = "",
    val userId:String = "",
    val userName:String = "",
    val riskFlag:Int,
    val vipFlag:Int,
)
