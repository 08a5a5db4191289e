/*
 * Wraps four FilmApi calls (user info, VIP package list, order payment status and VIP purchase) as
 * cold Flows that each emit one ApiResult. Each flow calls the API only when collected, logs the
 * code and msg, and maps code 200 to Success and any other code to Error. When a 200 response has
 * null data, emptyData builds a default through reflection, so Success never holds null. Only the
 * purchase call builds a request body, using the injected Gson.
 */
package com.dorvofen.xytx.film.me.repo

import com.google.gson.Gson
import com.dorvofen.xytx.film.bean.OrderPayStatusEntity
import com.dorvofen.xytx.film.bean.UserInfo
import com.dorvofen.xytx.film.bean.VipPackOrderEntity
import com.dorvofen.xytx.film.bean.VipPackageEntity
import app.ads.AdLogger
import app.ads.ApiResult
import app.ads.FilmApi
import org.dradanix.ioliya.base.core.BaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.reflect.full.isSubclassOf

class MemberRepo(private val apiService: FilmApi, private val gson: Gson) : BaseRepository() {

    /**
     * Builds a default value when the server answers with success but no data:
     * empty collections for collection types, otherwise a constructor whose parameters are all optional.
     */
    private inline fun <reified T : Any> emptyData(): T {
        // Reified T keeps the class at runtime, but generics are erased, so List<VipPackageEntity>
        // is seen only as List.
        val kClass = T::class
        return when {
            kClass.isSubclassOf(List::class) -> emptyList<Any>() as T
            kClass.isSubclassOf(Set::class) -> emptySet<Any>() as T
            kClass.isSubclassOf(Map::class) -> emptyMap<Any, Any>() as T
            // The List, Set and Map checks come first; any other Collection subtype falls through
            // to an empty list.
            kClass.isSubclassOf(Collection::class) -> emptyList<Any>() as T
            else -> {
                // A constructor with no parameters also qualifies, because all() over an empty
                // parameter list is true.
                val constructor = kClass.constructors.firstOrNull { constructor ->
                    constructor.parameters.all { it.isOptional }
                } ?: throw IllegalStateException(
                    "\u65e0\u6cd5\u4e3a " + kClass.simpleName + " \u521b\u5efa\u7a7a\u5b9e\u4f8b\uff1a\u8bf7\u4e3a\u5176\u63d0\u4f9b\u65e0\u53c2\u6784\u9020\uff0c\u6216\u6539\u7528\u53ef\u7a7a\u7c7b\u578b\u63a5\u6536\u63a5\u53e3\u8fd4\u56de\uff0c\u6216\u8ba9\u540e\u7aef\u8fd4\u56de\u9ed8\u8ba4\u6570\u636e\u3002"
                )
                // An empty argument map makes every parameter take its declared default.
                constructor.callBy(emptyMap()) as T
            }
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(): Flow<ApiResult<UserInfo>> = flow {
        val response = apiService.getUserInfo()
        AdLogger.d("handResForResponse", "code=${response.code}, msg=${response.msg}")
        if (response.code==200){
            // If UserInfo has no constructor whose parameters are all optional, the
            // IllegalStateException is thrown inside the flow, so the collector gets an exception
            // rather than an Error result.
            emit(ApiResult.Success(response.data ?: emptyData<UserInfo>()))
        }else{
            // A non-200 response without msg emits Error with an empty message.
            emit(ApiResult.Error(response.code,response.msg ?: ""))
        }
    }

    /**
     * 获取会员套餐
     */
    fun membershipPackage(): Flow<ApiResult<List<VipPackageEntity>>> = flow {
        val response = apiService.getVipTrade()
        AdLogger.d("handResForResponse", "code=${response.code}, msg=${response.msg}")
        if (response.code==200){
            // A null package list on code 200 becomes Success with an empty list.
            emit(ApiResult.Success(response.data ?: emptyData<List<VipPackageEntity>>()))
        }else{
            emit(ApiResult.Error(response.code,response.msg ?: ""))
        }
    }

    /**
     * 查询订单状态
     */
    fun queryOrderInfo(orderId: String): Flow<ApiResult<OrderPayStatusEntity>> = flow {
        // Each collection sends a fresh status query for the same orderId.
        val response = apiService.getVipOrderStatus(orderId)
        AdLogger.d("handResForResponse", "code=${response.code}, msg=${response.msg}")
        if (response.code==200){
            emit(ApiResult.Success(response.data ?: emptyData<OrderPayStatusEntity>()))
        }else{
            emit(ApiResult.Error(response.code,response.msg ?: ""))
        }
    }

    /**
     * 购买会员
     */
    fun submitVipPackageInfo(id: String): Flow<ApiResult<VipPackOrderEntity>> = flow {
        // The body is a one-key JSON object; for example, id "7" serializes to {"tradeId":"7"}.
        val map = mapOf("tradeId" to id)
        val jsonParam = gson.toJson(map)
        val requestBody = createRequestBody(jsonParam)

        val response = apiService.postVipBuy(requestBody)
        AdLogger.d("handResForResponse", "code=${response.code}, msg=${response.msg}")
        if (response.code==200){
            emit(ApiResult.Success(response.data ?: emptyData<VipPackOrderEntity>()))
        }else{
            emit(ApiResult.Error(response.code,response.msg ?: ""))
        }
    }
}
