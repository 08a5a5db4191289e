/*
 * Pairs an integer type with a display name; neither has defaults.
 */
package com.dorvofen.xytx.film.bean

data class SearchTypeEntity(
    val type:Int,
    val name:String
)
