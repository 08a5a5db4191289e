package com.dorvofen.xytx.film.bean

/**
 * Every field defaults to an empty string; sourceId is the site id held as text.
 */
data class CollectionEntity(
    val sourceId: String = "",
    val targetTitle: String = "",
    val targetUrl: String = ""
)
