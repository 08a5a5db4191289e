/*
 * Turns repository calls into cold Flows of ApiResult, so callers receive success, failure or a
 * server error as values rather than as thrown exceptions. handResString runs a suspend block and
 * emits any non-cancellation throwable as Exception. handResForResponse unwraps an HttpResponse
 * envelope: a non-200 code becomes Error, and a missing payload is replaced with an empty value
 * built by reflection. createRequestBody wraps a string as a JSON request body.
 */
package org.dradanix.ioliya.base.core

import app.ads.AdLogger
import app.ads.ApiResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.dradanix.ioliya.base.bean.HttpResponse
import kotlin.reflect.full.isSubclassOf

abstract class BaseRepository {
    /** 统一封装 Flow  */
    fun <T> handResString(block: suspend () -> T): Flow<ApiResult<T>> = flow<ApiResult<T>> {
        // The flow is cold, so block runs again on every collection.
        emit(ApiResult.Success(block()))
    }.catch {
        // Rethrowing keeps coroutine cancellation working instead of turning a cancelled scope
        // into an emitted Exception.
        if (it is CancellationException) throw it
        it.printStackTrace()
        AdLogger.log("handResString", "e:" + it.message)
        emit(ApiResult.Exception(it))
    }

    /**
     * One request per collection: a code other than 200 becomes Error with the server's code and
     * message; a 200 without data becomes an empty collection or the type's all-defaults instance.
     */
    inline fun <reified T : Any> handResForResponse(crossinline block: suspend () -> HttpResponse<T>): Flow<ApiResult<T>> = flow {
        val response = block()
        AdLogger.log("handResForResponse", "code=${response.code}, msg=${response.msg}")
        // Only exactly 200 counts as success; a 201 or 0 takes the Error branch.
        if (response.code == 200) {
            // 接口未返回数据时，构造一个默认的空实例
            val data = response.data ?: run {
                val kClass = T::class
                when {
                    // Set and Map are checked before the general Collection case, which falls back
                    // to an empty List.
                    kClass.isSubclassOf(List::class) -> emptyList<Any>() as T
                    kClass.isSubclassOf(Set::class) -> emptySet<Any>() as T
                    kClass.isSubclassOf(Map::class) -> emptyMap<Any, Any>() as T
                    kClass.isSubclassOf(Collection::class) -> emptyList<Any>() as T
                    else -> {
                        // A no-arg constructor qualifies, since all() on an empty parameter list
                        // is true; with none, error throws IllegalStateException, which nothing
                        // here catches.
                        val constructor = kClass.constructors.firstOrNull { ctor -> ctor.parameters.all { it.isOptional } }
                            ?: error("\u65e0\u6cd5\u4e3a ${kClass.simpleName} \u521b\u5efa\u7a7a\u5b9e\u4f8b\uff1a\u8bf7\u4e3a\u5176\u63d0\u4f9b\u65e0\u53c2\u6784\u9020\uff0c\u6216\u6539\u7528\u53ef\u7a7a\u7c7b\u578b\u63a5\u6536\u63a5\u53e3\u8fd4\u56de\uff0c\u6216\u8ba9\u540e\u7aef\u8fd4\u56de\u9ed8\u8ba4\u6570\u636e\u3002")
                        // An empty argument map makes callBy use every parameter's default value.
                        constructor.callBy(emptyMap())
                    }
                }
            }
            emit(ApiResult.Success(data))
        } else {
            // A null msg becomes an empty string.
            emit(ApiResult.Error(response.code, response.msg ?: ""))
        }
    }

    fun createRequestBody(data: String): RequestBody {
        return data.toRequestBody("application/json;charset=utf-8".toMediaType())
    }

    companion object
}
