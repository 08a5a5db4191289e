package com.dorvofen.xytx.film.bean

/**
 * Every field defaults to an empty string, so no argument is required.
 */
data class CategoryFilmEntity(
    val name: String = "",
    val imageUrl: String = ""
)
