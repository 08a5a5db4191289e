/*
 * Holds a search word's id, count, name, URL and integer type, defaulting to empty or zero.
 */
package com.dorvofen.xytx.film.bean

data class HotSearchWordEntity(
    val id: Int = 0,
    val searchCount: Int = 0,
    val searchName: String = "",
    val searchUrl: String = "",
    val type: Int = 0
)
