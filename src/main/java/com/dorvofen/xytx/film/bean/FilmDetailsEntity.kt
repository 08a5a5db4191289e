package com.dorvofen.xytx.film.bean

/**
 * Every field defaults, including a fresh FilmIntroduceEntity; collect stays false unless it is set.
 */
data class FilmDetailsEntity(
    val name: String = "",
    val imgUrl: String = "",
    val detailLink: String = "",
    val collect: Boolean = false,
    val filmInfo: FilmIntroduceEntity = FilmIntroduceEntity(),
    val sources: List<PlayerSourceEntity> = emptyList()
)
