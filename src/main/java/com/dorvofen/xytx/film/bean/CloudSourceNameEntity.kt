package com.dorvofen.xytx.film.bean

/**
 * The name defaults to an empty string, so no argument is required.
 */
data class CloudSourceNameEntity(
    val name: String = ""
)
