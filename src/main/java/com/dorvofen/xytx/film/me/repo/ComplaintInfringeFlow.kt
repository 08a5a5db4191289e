/*
 * Posts a complaint to the server and emits the outcome to a flow collector. The params map is
 * serialized to JSON with the repo's gson, wrapped by createRequestBody and sent through
 * api.postComplaint. After logging code and msg, code 200 emits Success with the response data or
 * a reflectively built fallback, and any other code emits Error.
 */
package com.dorvofen.xytx.film.me.repo

import app.ads.AdLogger
import app.ads.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.full.isSubclassOf
import okhttp3.RequestBody

suspend fun OtherShareRepo.complaintInfringe(
    collector: FlowCollector<ApiResult<Any>>,
    params: Map<String, Any?>
) {
    val requestBody: RequestBody = createRequestBody(gson.toJson(params))

    val resp = api.postComplaint(requestBody)
    AdLogger.debug("handResForResponse","code=${resp.code}, msg=${resp.msg}")
    if (resp.code == 200) {
        // No data in the response: build an empty instance of the expected type
        val data = resp.data ?: run {
            val cls = String::class
            // String is not a List, Set, Map or Collection, so the fourth branch, the constructor
            // lookup, is the one taken.
            when {
                cls.isSubclassOf(List::class) -> emptyList<Any>() as String
                cls.isSubclassOf(Set::class) -> emptySet<Any>() as String
                cls.isSubclassOf(Map::class) -> emptyMap<Any, Any>() as String
                (!cls.isSubclassOf(Collection::class)) -> {
                    // Only a constructor whose parameters all have defaults can run with an empty
                    // argument map; without one, error throws and nothing is emitted.
                    val ctor = cls.constructors.firstOrNull { it.parameters.all { p -> p.isOptional } }
                        ?: error("\u65e0\u6cd5\u4e3a ${cls.simpleName} \u521b\u5efa\u7a7a\u5b9e\u4f8b\uff1a\u8bf7\u4e3a\u5176\u63d0\u4f9b\u65e0\u53c2\u6784\u9020\uff0c\u6216\u6539\u7528\u53ef\u7a7a\u7c7b\u578b\u63a5\u6536\u63a5\u53e3\u8fd4\u56de\uff0c\u6216\u8ba9\u540e\u7aef\u8fd4\u56de\u9ed8\u8ba4\u6570\u636e\u3002")
                    ctor.callBy(emptyMap()) as String
                }
                else -> emptyList<Any>() as String
            }
        }
        collector.emit(ApiResult.Success(data))
    } else {
        // A null msg is passed on as an empty string.
        collector.emit(ApiResult.Error(resp.code, resp.msg ?: ""))
    }
}
