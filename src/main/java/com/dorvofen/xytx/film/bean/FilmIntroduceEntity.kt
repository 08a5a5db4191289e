package com.dorvofen.xytx.film.bean

/**
 * Every field defaults to an empty string, which readers treat as unknown.
 */
data class FilmIntroduceEntity(
    val score: String = "",
    val area: String = "",
    val year: String = "",
    val type: String = "",
    val language: String = "",
    val actors: String = "",
    val description: String = "",
    val updateTime: String = ""
)
