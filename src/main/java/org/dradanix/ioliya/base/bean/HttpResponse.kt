package org.dradanix.ioliya.base.bean

/**
 * The server's envelope around every answer: code 200 means success, msg says why otherwise.
 */
data class HttpResponse<T>(
    val code: Int,
    val msg: String?,
    val data: T?
)
