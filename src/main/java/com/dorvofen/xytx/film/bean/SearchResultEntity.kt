/*
 * One search result: link, image URL, name and film details, defaulting empty.
 */
package com.dorvofen.xytx.film.bean

data class SearchResultEntity(
    val detailLink:String = "",
    val filmInfo:FilmIntroduceEntity = FilmIntroduceEntity(),
    val imgUrl:String = "",
    val name:String = ""
)
