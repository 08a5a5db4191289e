/*
 * Pairs a source string with its episodes, both empty by default.
 */
package com.dorvofen.xytx.film.bean

data class PlayerSourceEntity(
    val source:String = "",
    val episodes:List<VideoEpisodeEntity> = emptyList()
)
