/*
 * Holds a tab's id, title and integer sort key; strings default to empty, sort to zero.
 */
package com.dorvofen.xytx.film.bean

data class HomeTabInfoEntity(
    val id: String = "",
    val sort: Int = 0,
    val title: String = ""
)
