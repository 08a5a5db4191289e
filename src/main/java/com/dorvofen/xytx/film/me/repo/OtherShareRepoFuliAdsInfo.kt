/*
 * Calls getWellInfo once and emits one ApiResult to the collector: Success for code 200, otherwise
 * Error carrying the response code and message. On 200 with null data, a FuliAdsInfoEntity is
 * built by reflection instead of emitting null.
 */
package com.dorvofen.xytx.film.me.repo

import app.ads.AdLogger
import app.ads.ApiResult
import app.ads.FilmApi
import com.dorvofen.xytx.film.bean.FuliAdsInfoEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.full.isSubclassOf

suspend fun FlowCollector<ApiResult<FuliAdsInfoEntity>>.fuliAdsInfo(api: FilmApi){
    val response = api.getWellInfo()
    AdLogger.d("handResForResponse","code=${response.code}, msg=${response.msg}")
    if (response.code == 200) {
        // 接口未返回数据时，按类型构造一个空实例
        val data = response.data as FuliAdsInfoEntity? ?: run {
            val kClass = FuliAdsInfoEntity::class
            when {
                kClass.isSubclassOf(List::class) -> emptyList<Any>() as FuliAdsInfoEntity
                kClass.isSubclassOf(Set::class) -> emptySet<Any>() as FuliAdsInfoEntity
                kClass.isSubclassOf(Map::class) -> emptyMap<Any, Any>() as FuliAdsInfoEntity
                kClass.isSubclassOf(Collection::class) -> emptyList<Any>() as FuliAdsInfoEntity
                else -> {
                    // Picks the first constructor whose parameters all have defaults and calls it
                    // with no arguments; if none exists, error throws IllegalStateException and
                    // nothing is emitted.
                    val constructor = kClass.constructors.firstOrNull { ctor -> ctor.parameters.all { it.isOptional } }
                        ?: error("无法为 ${kClass.simpleName} 创建空实例：请为其提供无参构造，或改用可空类型接收接口返回，或让后端返回默认数据。")
                    constructor.callBy(emptyMap())
                }
            }
        }
        emit(ApiResult.Success(data = data))
    } else {
        // A null msg becomes an empty string.
        emit(ApiResult.Error(code = response.code, msg = response.msg ?: ""))
    }
}
