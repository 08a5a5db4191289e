/*
 * Wraps any data value with a Long time, zero by default.
 */
package com.dorvofen.xytx.film.bean

data class RefreshEntity<out T>(
    val time:Long = 0L,
    val data:T
)
