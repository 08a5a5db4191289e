package com.dorvofen.xytx.film.bean

/**
 * Every field defaults to an empty string, so jumpLink can be tested without null checks.
 */
data class HomeBannerEntity(
    val id: String = "",
    val title: String = "",
    val jumpLink: String = "",
    val imageUrl: String = ""
)
