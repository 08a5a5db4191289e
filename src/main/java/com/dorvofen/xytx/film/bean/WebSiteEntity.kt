/*
 * Site entry with search URL; only checked is mutable, the rest fixed.
 */
package com.dorvofen.xytx.film.bean

data class WebSiteEntity(
    val id: Int=0,
    val searchUrl: String ="",
    val title: String ="",
    var checked: Boolean =false,
)
