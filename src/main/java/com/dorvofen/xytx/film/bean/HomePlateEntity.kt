/*
 * Pairs a tag and its name with a FilmEntity list, empty by default.
 */
package com.dorvofen.xytx.film.bean

data class HomePlateEntity(
    val videoTag: String = "",
    val videoTagName: String = "",
    val filmList: List<FilmEntity> = listOf()
)
