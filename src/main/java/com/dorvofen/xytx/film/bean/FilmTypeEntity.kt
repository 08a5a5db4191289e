package com.dorvofen.xytx.film.bean

/**
 * checked is the only mutable field and stays false unless it is set.
 */
data class FilmTypeEntity(
    val id: String = "",
    val name: String = "",
    var checked: Boolean = false
)
