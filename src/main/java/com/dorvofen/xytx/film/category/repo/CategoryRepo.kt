/*
 * Two cold flows wrap FilmApi calls and turn each response into an ApiResult. getFilm serializes
 * its parameter map with Gson and posts it as a request body built by the inherited
 * createRequestBody; getFilmChannelInfo calls its endpoint with no input. Both treat code 200 as
 * success and emit Error with the code and message otherwise. When a 200 response has null data,
 * they emit an empty instance built by reflection instead.
 */
package com.dorvofen.xytx.film.category.repo

import com.google.gson.Gson
import com.dorvofen.xytx.film.bean.CategoryChannelEntity
import com.dorvofen.xytx.film.bean.CategoryFilmEntity
import com.dorvofen.xytx.film.bean.PageEntity
import app.ads.AdLogger
import app.ads.ApiResult
import app.ads.FilmApi
import kotlinx.coroutines.flow.flow
import org.dradanix.ioliya.base.core.BaseRepository
import kotlin.reflect.full.isSubclassOf

class CategoryRepo constructor(private val api: FilmApi, private val gson: Gson) : BaseRepository() {

    /** 分类电影分页列表 **/
    fun getFilm(map: Map<String, Any>) = run {
        // Serialization and logging run when getFilm is called, not when the flow is collected, so
        // each collection resends the same JSON.
        val paramsStr = gson.toJson(map)
        AdLogger.d("getFilm", "params:$paramsStr")
        flow {
            val body = createRequestBody(paramsStr)
            val response = api.postFilmPlayers(body)
            AdLogger.d("handResForResponse", "code=${response.code}, msg=${response.msg}")
            // Only code 200 counts as success; any other code, such as 401, goes to the Error
            // branch below.
            if (response.code == 200) {
                if (response.data != null) {
                    emit(ApiResult.Success(response.data))
                } else {
                    // 接口未返回数据时构造一个空的默认实例
                    val kClass = PageEntity::class
                    // The branches are checked in order, so a class that is not a List, Set, Map
                    // or any Collection reaches the constructor branch.
                    val emptyData = when {
                        kClass.isSubclassOf(List::class) -> emptyList<Any>() as PageEntity<CategoryFilmEntity>
                        kClass.isSubclassOf(Set::class) -> emptySet<Any>() as PageEntity<CategoryFilmEntity>
                        kClass.isSubclassOf(Map::class) -> (emptyMap<Any, Any>() as PageEntity<CategoryFilmEntity>)
                        !kClass.isSubclassOf(Collection::class) -> {
                            // It takes the first constructor whose parameters all have defaults
                            // and calls it with an empty argument map, so every default is used.
                            // If no constructor qualifies, error throws IllegalStateException
                            // inside the flow, and the collector receives it.
                            val constructor = kClass.constructors.firstOrNull { constructor ->
                                constructor.parameters.all { it.isOptional }
                            } ?: error("无法为 ${kClass.simpleName} 创建空实例：请为其提供无参构造，或改用可空类型接收接口返回，或让后端返回默认数据。")
                            constructor.callBy(emptyMap()) as PageEntity<CategoryFilmEntity>
                        }
                        else -> emptyList<Any>() as PageEntity<CategoryFilmEntity>
                    }
                    emit(ApiResult.Success(emptyData))
                }
            } else {
                // A null msg is passed on as an empty string.
                emit(ApiResult.Error(response.code, response.msg ?: ""))
            }
        }
    }

    /** 电影频道信息 **/
    fun getFilmChannelInfo() = flow {
        // Unlike getFilm, nothing runs or logs until the flow is collected.
        val response = api.getCategoryClassify()
        AdLogger.d("handResForResponse", "code=${response.code}, msg=${response.msg}")
        if (response.code == 200) {
            if (response.data != null) {
                emit(ApiResult.Success(response.data))
            } else {
                // 接口未返回数据时构造一个空的默认实例
                val kClass = CategoryChannelEntity::class
                val emptyData = when {
                    kClass.isSubclassOf(List::class) -> emptyList<Any>() as CategoryChannelEntity
                    kClass.isSubclassOf(Set::class) -> emptySet<Any>() as CategoryChannelEntity
                    kClass.isSubclassOf(Map::class) -> (emptyMap<Any, Any>() as CategoryChannelEntity)
                    // This follows the same constructor rule as getFilm.
                    !kClass.isSubclassOf(Collection::class) -> {
                        val constructor = kClass.constructors.firstOrNull { constructor ->
                            constructor.parameters.all { it.isOptional }
                        } ?: error("无法为 ${kClass.simpleName} 创建空实例：请为其提供无参构造，或改用可空类型接收接口返回，或让后端返回默认数据。")
                        constructor.callBy(emptyMap()) as CategoryChannelEntity
                    }
                    else -> emptyList<Any>() as CategoryChannelEntity
                }
                emit(ApiResult.Success(emptyData))
            }
        } else {
            emit(ApiResult.Error(response.code, response.msg ?: ""))
        }
    }
}
