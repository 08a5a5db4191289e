/*
 * Fetches one page of the well listing for a key and turns the response into one ApiResult emitted
 * to the collecting flow. A code of 200 yields Success. If that response's data is null, an empty
 * page is built by reflection. Any other code yields Error carrying the code and message.
 */
package com.dorvofen.xytx.film.me.repo

import app.ads.AdLogger
import app.ads.ApiResult
import com.dorvofen.xytx.film.bean.PageEntity
import com.dorvofen.xytx.film.bean.VipOnlyDataEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.full.isSubclassOf

// 请求接口后按返回码发出成功或失败结果；成功但 data 为空时构造空实例
suspend fun FlowCollector<ApiResult<PageEntity<VipOnlyDataEntity>>>.fuliInfoEmit(
    repo: OtherShareRepo,
    key: String,
    page: Int,
    size: Int
) {
    val response = repo.api.getWell(key, page, size)
    // Logged before the code is checked, so failed responses are logged too.
    AdLogger.d("handResForResponse", "code=${response.code}, msg=${response.msg}")
    if (response.code == 200) {
        val data = response.data ?: run {
            val kClass = PageEntity::class
            // Branches are tried in order, so the Collection case is reached only by collections
            // that are neither List nor Set; Map gets its own case because it is not a Collection.
            when {
                kClass.isSubclassOf(List::class) -> emptyList<Any>() as PageEntity<VipOnlyDataEntity>
                kClass.isSubclassOf(Set::class) -> emptySet<Any>() as PageEntity<VipOnlyDataEntity>
                kClass.isSubclassOf(Map::class) -> emptyMap<Any, Any>() as PageEntity<VipOnlyDataEntity>
                kClass.isSubclassOf(Collection::class) -> emptyList<Any>() as PageEntity<VipOnlyDataEntity>
                else -> {
                    // 取所有参数均可选的构造函数
                    val constructor = kClass.constructors.firstOrNull { function ->
                        function.parameters.all { it.isOptional }
                    } ?: error("无法为 ${kClass.simpleName} 创建空实例：请为其提供无参构造，或改用可空类型接收接口返回，或让后端返回默认数据。")
                    // The chosen constructor has all parameters optional, so callBy with an empty
                    // map fills each one from its default. A no-argument constructor also
                    // qualifies because all() over zero parameters is true. If none qualifies,
                    // error() throws IllegalStateException and nothing is emitted.
                    constructor.callBy(emptyMap()) as PageEntity<VipOnlyDataEntity>
                }
            }
        }
        emit(ApiResult.Success(data))
    } else {
        // A null msg is passed on as an empty string.
        emit(ApiResult.Error(response.code, response.msg ?: ""))
    }
}
