/*
 * Pairs a quality option's display name with its playback URL.
 */
package com.dorvofen.xytx.film.bean

data class VideoQuality(
    val name: String,
    val url:String
)
