/*
 * Wraps a single playing URL string, empty when not supplied.
 */
package com.dorvofen.xytx.film.bean

data class PlayUrlEntity(
    val playingUrl:String = ""
)
