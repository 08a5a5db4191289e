/*
 * The out variance plus Nothing lets Error and Exception stand in for an ApiResult of any data
 * type. Because the class is sealed, a when over the three cases needs no else branch.
 */
package app.ads

/**
 * What a repository hands its view model: the data, a server error code with its message, or a
 * failure that never produced a response.
 */
sealed class ApiResult<out T> {

    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Error(val code: Int, val msg: String) : ApiResult<Nothing>()

    data class Exception(val throwable: Throwable) : ApiResult<Nothing>()
}
