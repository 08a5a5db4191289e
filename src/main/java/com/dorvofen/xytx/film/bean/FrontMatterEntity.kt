package com.dorvofen.xytx.film.bean

/**
 * Every field has a default, so a bare instance has count, days and rounds of 0 and no images.
 */
data class FrontMatterEntity(
    val count: Int = 0,
    val days: Int = 0,
    val rounds: Int = 0,
    val listImg: List<String> = emptyList()
)
