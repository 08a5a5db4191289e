/*
 * Speed option: label text, float value, and a mutable checked flag.
 */
package com.dorvofen.xytx.film.bean

data class PlayerSpeedEntity(
    val speedText:String = "1.0",
    val speed:Float = 1.0f,
    var checked:Boolean = false,
)
