/*
 * Fetches one page of a user's favorites and emits the result to a flow collector.
 * api.getFavorites gets userId, page and size, and the response code and msg are logged. Code 200
 * emits Success with the PageEntity data, or with an empty instance built by reflection when data
 * is null. Any other code emits Error with the code and msg, where a null msg becomes an empty
 * string.
 */
package com.dorvofen.xytx.film.me.repo

import app.ads.AdLogger
import app.ads.ApiResult
import com.dorvofen.xytx.film.bean.CollectionEntity
import com.dorvofen.xytx.film.bean.PageEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.full.isSubclassOf

suspend fun OtherShareRepo.favoriteFilms(
    collector: FlowCollector<ApiResult<Any>>,
    userId: String, page: Int, size: Int
) {
    val resp = api.getFavorites(userId, page, size)
    AdLogger.debug("handResForResponse","code=${resp.code}, msg=${resp.msg}")
    if (resp.code == 200) {
        // No data in the response: build an empty instance of the expected type
        val data = resp.data ?: run {
            val cls = PageEntity::class
            // The branches are tested in order and the first match wins; a PageEntity that is none
            // of List, Set, Map or Collection is built from a constructor.
            when {
                cls.isSubclassOf(List::class) -> emptyList<CollectionEntity>() as PageEntity<CollectionEntity>
                cls.isSubclassOf(Set::class) -> emptySet<CollectionEntity>() as PageEntity<CollectionEntity>
                cls.isSubclassOf(Map::class) -> emptyMap<Any, CollectionEntity>() as PageEntity<CollectionEntity>
                (!cls.isSubclassOf(Collection::class)) -> {
                    // callBy with an empty map lets every optional parameter take its default
                    // value; if no constructor qualifies, error throws and nothing is emitted.
                    val ctor = cls.constructors.firstOrNull { it.parameters.all { p -> p.isOptional } }
                        ?: error("\u65e0\u6cd5\u4e3a ${cls.simpleName} \u521b\u5efa\u7a7a\u5b9e\u4f8b\uff1a\u8bf7\u4e3a\u5176\u63d0\u4f9b\u65e0\u53c2\u6784\u9020\uff0c\u6216\u6539\u7528\u53ef\u7a7a\u7c7b\u578b\u63a5\u6536\u63a5\u53e3\u8fd4\u56de\uff0c\u6216\u8ba9\u540e\u7aef\u8fd4\u56de\u9ed8\u8ba4\u6570\u636e\u3002")
                    ctor.callBy(emptyMap()) as PageEntity<CollectionEntity>
                }
                else -> emptyList<CollectionEntity>() as PageEntity<CollectionEntity>
            }
        }
        collector.emit(ApiResult.Success(data))
    } else {
        collector.emit(ApiResult.Error(resp.code, resp.msg ?: ""))
    }
}
