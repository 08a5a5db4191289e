/*
 * Wraps two FilmApi calls as flows that each emit one ApiResult: Success when the response code is
 * 200, otherwise Error with the code and the message, using an empty string when the message is
 * null. Both calls log the code and message before branching. When a 200 response carries null
 * data, createEmptyInstance builds an empty value through reflection, so Success never holds null.
 */
package com.dorvofen.xytx.film.vonly.repo

import app.ads.AdLogger
import app.ads.ApiResult
import app.ads.FilmApi
import com.google.gson.Gson
import com.dorvofen.xytx.film.bean.PageEntity
import com.dorvofen.xytx.film.bean.UserInfo
import com.dorvofen.xytx.film.bean.VipOnlyDataEntity
import kotlinx.coroutines.flow.flow
import kotlin.reflect.full.isSubclassOf
import org.dradanix.ioliya.base.core.BaseRepository

class VipOnlyRepo(private val api : FilmApi, private val gson: Gson) : BaseRepository() {

    /**
     * Nothing runs until the flow is collected, and each collection calls the API again.
     */
    fun getUserInfo() = flow<ApiResult<UserInfo>> {
        val response = api.getUserInfo()
        AdLogger.log("handResForResponse", "code=${response.code}, msg=${response.msg}")
        if (response.code == 200) {
            val data = response.data ?: createEmptyInstance<UserInfo>()

            emit(ApiResult.Success(data))
        } else {

            emit(ApiResult.Error(response.code, response.msg ?: ""))
        }
    }

    fun vipOnlyInfo(key: String?, page: Int, size: Int) = flow<ApiResult<PageEntity<VipOnlyDataEntity>>> {
        val response = api.getVipData(key, page, size)
        AdLogger.log("handResForResponse", "code=${response.code}, msg=${response.msg}")
        if (response.code == 200) {
            // PageEntity needs a constructor whose parameters all have defaults, or none at all;
            // without one, error throws inside the flow to the collector.
            val data = response.data ?: createEmptyInstance<PageEntity<VipOnlyDataEntity>>()
            emit(ApiResult.Success(data))
        } else {

            emit(ApiResult.Error(response.code, response.msg ?: ""))
        }
    }

    // Builds an empty value when the server returns no data: empty collections,
    // or an instance made through a constructor whose parameters are all optional.
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : Any> createEmptyInstance(): T {
        val kClass = T::class
        return when {
            // List, Set and Map are checked before the broader Collection, so a Set type gets
            // emptySet, not emptyList.
            kClass.isSubclassOf(List::class) -> emptyList<Any>() as T
            kClass.isSubclassOf(Set::class) -> emptySet<Any>() as T
            kClass.isSubclassOf(Map::class) -> emptyMap<Any, Any>() as T
            kClass.isSubclassOf(Collection::class) -> emptyList<Any>() as T
            else -> {
                val constructor = kClass.constructors.firstOrNull { ctor ->
                    ctor.parameters.all { it.isOptional }
                } ?: error("\u65e0\u6cd5\u4e3a ${kClass.simpleName} \u521b\u5efa\u7a7a\u5b9e\u4f8b\uff1a\u8bf7\u4e3a\u5176\u63d0\u4f9b\u65e0\u53c2\u6784\u9020\uff0c\u6216\u6539\u7528\u53ef\u7a7a\u7c7b\u578b\u63a5\u6536\u63a5\u53e3\u8fd4\u56de\uff0c\u6216\u8ba9\u540e\u7aef\u8fd4\u56de\u9ed8\u8ba4\u6570\u636e\u3002")
                // An empty argument map makes callBy use every parameter's default value.
                constructor.callBy(emptyMap()) as T
            }
        }
    }
}
