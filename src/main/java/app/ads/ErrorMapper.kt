/*
 * Turns any Throwable from a request into a ResponseThrowable, so callers handle one type that
 * carries a code.
 */
package app.ads

import com.google.gson.JsonParseException
import common.ApiError
import org.dradanix.ioliya.base.net.exception.ResponseThrowable
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Turns any failure into a [ResponseThrowable] with a code and a message: a server error keeps its
 * own, the others take the matching [ApiError].
 */
object ErrorMapper {

    /**
     * A ResponseThrowable comes back unchanged, so mapping twice changes nothing. For example, a
     * DNS failure throws UnknownHostException and maps to NETWORK_ERROR, while any other
     * IOException falls to UNKNOWN.
     */
    @JvmStatic
    fun map(e: Throwable): ResponseThrowable = when (e) {
        is ResponseThrowable -> e
        is HttpException -> ResponseThrowable(ApiError.HTTP_ERROR, e)
        is JsonParseException, is com.squareup.moshi.JsonDataException,
        is com.squareup.moshi.JsonEncodingException -> ResponseThrowable(ApiError.PARSE_ERROR, e)
        is SocketTimeoutException -> ResponseThrowable(ApiError.TIMEOUT_ERROR, e)
        is ConnectException, is UnknownHostException -> ResponseThrowable(ApiError.NETWORK_ERROR, e)
        else -> ResponseThrowable(ApiError.UNKNOWN, e)
    }
}
