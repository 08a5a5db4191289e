/*
 * Sends the params as a gson-built JSON body to postVideoRequest and emits one ApiResult each time
 * the cold flow is collected. Code 200 gives Success with the reply data, or a reflectively built
 * empty value when the data is null. Every other code gives Error.
 */
package com.dorvofen.xytx.film.me.repo

import app.ads.AdLogger
import app.ads.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.reflect.full.isSubclassOf

suspend fun OtherShareRepo.submitFilmInfo(params: Map<String, Any?>): Flow<ApiResult<String>> = flow {
    val rBody = createRequestBody(gson.toJson(params))
    val response = api.postVideoRequest(rBody)
    AdLogger.log("handResForResponse", "code=" + response.code + ", msg=" + response.msg)
    // Only exactly 200 counts as success, and the code is logged before this check whichever
    // branch follows.
    if (response.code == 200) {
        // A missing payload is replaced by an empty instance of the expected type
        val data = response.data ?: run {
            val kClass = String::class
            // kClass is fixed to String, so every collection check here is false and control
            // reaches the reflective constructor branch.
            when {
                kClass.isSubclassOf(List::class) -> emptyList<Any>() as String
                kClass.isSubclassOf(Set::class) -> emptySet<Any>() as String
                kClass.isSubclassOf(Map::class) -> emptyMap<Any, Any>() as String
                kClass.isSubclassOf(Collection::class).not() -> {
                    val constructor = kClass.constructors.firstOrNull { c -> c.parameters.all { it.isOptional } }
                        ?: error(
                            "\u65e0\u6cd5\u4e3a " + kClass.simpleName +
                                " \u521b\u5efa\u7a7a\u5b9e\u4f8b\uff1a\u8bf7\u4e3a\u5176\u63d0\u4f9b\u65e0\u53c2\u6784\u9020\uff0c\u6216\u6539\u7528\u53ef\u7a7a\u7c7b\u578b\u63a5\u6536\u63a5\u53e3\u8fd4\u56de\uff0c\u6216\u8ba9\u540e\u7aef\u8fd4\u56de\u9ed8\u8ba4\u6570\u636e\u3002"
                        )
                    // Calling callBy with an empty map lets every optional parameter take its
                    // default value.
                    constructor.callBy(emptyMap()) as String
                }
                else -> emptyList<Any>() as String
            }
        }
        emit(ApiResult.Success(data))
    } else {
        // Any code other than 200, including other 2xx codes, becomes Error, and a null msg is
        // sent as an empty string.
        emit(ApiResult.Error(response.code, response.msg ?: ""))
    }
}
