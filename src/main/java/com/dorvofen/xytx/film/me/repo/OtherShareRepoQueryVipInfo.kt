/*
 * Fetches the VIP user record with api.getVipUser and emits it to the flow collector as
 * ApiResult.Success on code 200, or as ApiResult.Error with the code and message otherwise. A 200
 * response without data gets a placeholder built by reflection, so the success path emits a
 * non-null VipInfoEntity or throws.
 */
package com.dorvofen.xytx.film.me.repo

import app.ads.AdLogger
import app.ads.ApiResult
import com.dorvofen.xytx.film.bean.VipInfoEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.full.isSubclassOf

internal suspend fun OtherShareRepo.queryVipInfo(
    collector: FlowCollector<ApiResult<VipInfoEntity>>
) {
    // Exceptions from the request are not caught here and reach the caller.
    val resp = api.getVipUser()
    AdLogger.d("handResForResponse", "code=${resp.code}, msg=${resp.msg}")
    if (resp.code == 200) {
        // No data from the server: build an empty value of the expected type
        val data: VipInfoEntity = resp.data ?: run {
            val kClass = VipInfoEntity::class
            when {
                kClass.isSubclassOf(List::class) -> emptyList<Any?>() as VipInfoEntity
                kClass.isSubclassOf(Set::class) -> emptySet<Any?>() as VipInfoEntity
                kClass.isSubclassOf(Map::class) -> emptyMap<Any?, Any?>() as VipInfoEntity
                kClass.isSubclassOf(Collection::class) -> emptyList<Any?>() as VipInfoEntity
                else -> {
                    // Takes the first constructor whose parameters all have defaults; if there is
                    // none, error throws IllegalStateException and nothing is emitted.
                    val constructor = kClass.constructors.firstOrNull { ctor ->
                        ctor.parameters.all { it.isOptional }
                    } ?: error(
                        "\u65e0\u6cd5\u4e3a " + kClass.simpleName +
                            " \u521b\u5efa\u7a7a\u5b9e\u4f8b\uff1a\u8bf7\u4e3a\u5176\u63d0\u4f9b\u65e0\u53c2\u6784\u9020\uff0c\u6216\u6539\u7528\u53ef\u7a7a\u7c7b\u578b\u63a5\u6536\u63a5\u53e3\u8fd4\u56de\uff0c\u6216\u8ba9\u540e\u7aef\u8fd4\u56de\u9ed8\u8ba4\u6570\u636e\u3002"
                    )
                    constructor.callBy(emptyMap())
                }
            }
        }
        collector.emit(ApiResult.Success(data))
    } else {
        // A null msg is passed on as an empty string.
        collector.emit(ApiResult.Error(resp.code, resp.msg ?: ""))
    }
}
