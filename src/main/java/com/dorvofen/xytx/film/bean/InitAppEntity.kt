/*
 * Holds token and userId, empty by default, plus time, a string defaulting to "0".
 */
package com.dorvofen.xytx.film.bean

data class InitAppEntity(
    val token: String = "",
    val time: String = "0",
    val userId: String = ""
)
