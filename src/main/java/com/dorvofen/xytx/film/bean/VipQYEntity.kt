/*
 * Data holder pairing an integer image with a text, both defaulted.
 */
package com.dorvofen.xytx.film.bean

data class VipQYEntity(
    val image: Int=0,
    val text: String=""
)
