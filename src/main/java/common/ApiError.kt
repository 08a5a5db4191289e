/*
 * Each constant's code and message are fixed, and the enum has no lookup from a code back to its
 * constant.
 */
package common

/**
 * The client-side failures a request can end in, each with the code and message the screens show.
 */
enum class ApiError(val code: Int, val errMsg: String) {
    UNKNOWN(1000, "未知错误"),
    PARSE_ERROR(1001, "解析错误"),
    NETWORK_ERROR(1002, "网络连接错误"),
    HTTP_ERROR(1003, "网络协议错误"),
    TIMEOUT_ERROR(1006, "网络连接超时")
}
