package com.dorvofen.xytx.film.bean

/**
 * The category tab's filters from tags/classify: the tabs and the class, region and year rows.
 * Each choice's id is what film/players filters by; an empty id means all.
 */
data class CategoryChannelEntity(
    val tabs: List<FilmTypeEntity> = emptyList(),
    val mediaClass: List<FilmTypeEntity> = emptyList(),
    val region: List<FilmTypeEntity> = emptyList(),
    val year: List<FilmTypeEntity> = emptyList()
)
