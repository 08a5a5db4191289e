/*
 * Mutable holder for a payment result's status, result text, memo and success flag.
 */
package com.dorvofen.xytx.film.bean

data class AliPayResultEntity(
    var status:String="",
    var result:String="",
    var memo:String="",
    var success:Boolean=false
)
