/*
 * Posts ad-event maps to the report endpoint as JSON and turns each reply into an ApiResult
 * emitted from a flow. reportAdEvent serializes the map with the injected Gson and wraps it with
 * createRequestBody from BaseRepository. It then posts the body, logs the reply's code and msg,
 * and emits one Success or Error.
 */
package com.dorvofen.xytx.film.me.repo

import com.google.gson.Gson
import app.ads.AdLogger
import app.ads.ApiResult
import app.ads.FilmApi
import kotlinx.coroutines.flow.flow
import kotlin.reflect.full.isSubclassOf
import org.dradanix.ioliya.base.core.BaseRepository

class ReportRepo(private val api: FilmApi, private val gson: Gson): BaseRepository() {

    /**
     * The flow is cold, so the request is sent only when it is collected, and again on every
     * collection; exceptions from serialization, the call or error() reach the collector.
     */
    fun reportAdEvent(map: Map<*, *>) = flow {
        val jsonStr = gson.toJson(map)
        val request = createRequestBody(jsonStr)

        val response = api.postAdvertReport(request)
        AdLogger.logInstance.log("handResForResponse", "code=${response.code}, msg=${response.msg}")
        // Only code 200 counts as success; any other code, including other 2xx values, becomes an
        // Error carrying that code.
        if (response.code == 200) {
            // 无数据时按期望类型构造一个空值
            val res = response.data ?: run {
                val kClass = String::class
                // The branches are checked in order, so the Collection check only sees types that
                // are not List, Set or Map.
                when {
                    kClass.isSubclassOf(List::class) -> emptyList<Any?>() as String
                    kClass.isSubclassOf(Set::class) -> emptySet<Any?>() as String
                    kClass.isSubclassOf(Map::class) -> emptyMap<Any?, Any?>() as String
                    kClass.isSubclassOf(Collection::class) -> emptyList<Any?>() as String
                    else -> {
                        // This takes the first constructor whose parameters all have defaults and
                        // calls it with no arguments; if there is none, error() throws
                        // IllegalStateException inside the flow.
                        val constructor = kClass.constructors.firstOrNull { ctor ->
                            ctor.parameters.all { it.isOptional }
                        } ?: error("无法为 ${kClass.simpleName} 创建空实例：请为其提供无参构造，或改用可空类型接收接口返回，或让后端返回默认数据。")
                        constructor.callBy(emptyMap()) as String
                    }
                }
            }
            emit(ApiResult.Success(res))
        } else {
            // A null msg is passed on as an empty string.
            emit(ApiResult.Error(response.code, response.msg ?: ""))
        }
    }
}
