/*
 * Carries an integer code and error text with an optional cause, built either from raw values or
 * from an ApiError's code and errMsg.
 */
package org.dradanix.ioliya.base.net.exception

import common.ApiError

open class ResponseThrowable : Exception {
    var code: Int
    var errMsg: String

    constructor(code: Int, msg: String, e: Throwable? = null) : super(e) {
        this.code = code
        errMsg = msg
    }

    constructor(error: ApiError, throwable: Throwable? = null) : super(throwable) {
        this.code = error.code
        this.errMsg = error.errMsg
    }
}
