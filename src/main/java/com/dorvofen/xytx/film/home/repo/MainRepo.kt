/*
 * Wraps calls to FilmApi in cold Kotlin Flows that emit ApiResult values. Each method makes one
 * API call when it is collected and logs the response code and message through AdLogger. It then
 * emits exactly one ApiResult: Success for code 200, Error otherwise. A 200 response without data
 * becomes an empty value built by reflection, so Success never carries null. The two POST methods
 * first turn a parameter map into a request body through Gson and createRequestBody from
 * BaseRepository.
 */
package com.dorvofen.xytx.film.home.repo

import app.ads.AdLogger
import app.ads.ApiResult
import app.ads.FilmApi
import com.google.gson.Gson
import com.dorvofen.xytx.film.bean.AppVersionEntity
import com.dorvofen.xytx.film.bean.CurrentPrivilegeEntity
import com.dorvofen.xytx.film.bean.FuliAdsInfoEntity
import com.dorvofen.xytx.film.bean.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.reflect.full.isSubclassOf
import org.dradanix.ioliya.base.core.BaseRepository

/**
 * All six methods follow the same steps and differ only in the endpoint and the result type; the
 * Gson instance is used only by addWatchTime and checkVersion.
 */
class MainRepo(private val api: FilmApi, private val gson: Gson) : BaseRepository() {
    fun fuliAdsInfo(): Flow<ApiResult<FuliAdsInfoEntity>> = flow {
        // Because this call sits inside the flow builder, nothing is requested until a collector
        // starts, and each new collection makes a fresh request.
        val result = api.getWellInfo()
        // The log runs before the code check, so failed responses are recorded too.
        AdLogger.log("handResForResponse", "code=${result.code}, msg=${result.msg}")
        // Only the exact value 200 counts as success; any other code, including other 2xx values,
        // goes to the Error branch.
        if (result.code == 200) {
            // No data in the response: fall back to an empty collection or a default-constructed instance
            val data = result.data ?: run {
                val kClass = FuliAdsInfoEntity::class
                // isSubclassOf also returns true for the class itself, and the checks run in
                // order, so List and Set win before the wider Collection check; Map is tested
                // separately because it is not a Collection.
                when {
                    kClass.isSubclassOf(List::class) -> emptyList<Any?>() as FuliAdsInfoEntity
                    kClass.isSubclassOf(Set::class) -> emptySet<Any?>() as FuliAdsInfoEntity
                    kClass.isSubclassOf(Map::class) -> emptyMap<Any?, Any?>() as FuliAdsInfoEntity
                    kClass.isSubclassOf(Collection::class) -> emptyList<Any?>() as FuliAdsInfoEntity
                    else -> {
                        // A constructor qualifies when every parameter has a default; a
                        // no-argument constructor also qualifies, because all() on an empty
                        // parameter list is true. If none qualifies, error() throws an
                        // IllegalStateException whose message includes the class's simple name.
                        val constructor = kClass.constructors.firstOrNull { c -> c.parameters.all { it.isOptional } }
                            ?: error("\u65e0\u6cd5\u4e3a ${kClass.simpleName} \u521b\u5efa\u7a7a\u5b9e\u4f8b\uff1a\u8bf7\u4e3a\u5176\u63d0\u4f9b\u65e0\u53c2\u6784\u9020\uff0c\u6216\u6539\u7528\u53ef\u7a7a\u7c7b\u578b\u63a5\u6536\u63a5\u53e3\u8fd4\u56de\uff0c\u6216\u8ba9\u540e\u7aef\u8fd4\u56de\u9ed8\u8ba4\u6570\u636e\u3002")
                        // callBy with an empty map leaves every parameter to its default value, so
                        // a data class whose fields all have defaults comes back with those
                        // defaults.
                        constructor.callBy(emptyMap())
                    }
                }
            }
            // After this single emission the flow completes; nothing here catches exceptions from
            // the API call or the fallback, so they reach the collector.
            emit(ApiResult.Success(data))
        } else {
            // A null message is replaced by an empty string, so Error always holds a non-null text
            // alongside the server's code.
            emit(ApiResult.Error(result.code, result.msg ?: ""))
        }
    }

    fun getCurrentPrivilege(): Flow<ApiResult<CurrentPrivilegeEntity>> = flow {
        // Same request, log and fallback steps as fuliAdsInfo, with CurrentPrivilegeEntity as the
        // result type.
        val result = api.getFreeInfo()
        AdLogger.log("handResForResponse", "code=${result.code}, msg=${result.msg}")
        if (result.code == 200) {
            // No data in the response: fall back to an empty collection or a default-constructed instance
            val data = result.data ?: run {
                val kClass = CurrentPrivilegeEntity::class
                when {
                    kClass.isSubclassOf(List::class) -> emptyList<Any?>() as CurrentPrivilegeEntity
                    kClass.isSubclassOf(Set::class) -> emptySet<Any?>() as CurrentPrivilegeEntity
                    kClass.isSubclassOf(Map::class) -> emptyMap<Any?, Any?>() as CurrentPrivilegeEntity
                    kClass.isSubclassOf(Collection::class) -> emptyList<Any?>() as CurrentPrivilegeEntity
                    else -> {
                        val constructor = kClass.constructors.firstOrNull { c -> c.parameters.all { it.isOptional } }
                            ?: error("\u65e0\u6cd5\u4e3a ${kClass.simpleName} \u521b\u5efa\u7a7a\u5b9e\u4f8b\uff1a\u8bf7\u4e3a\u5176\u63d0\u4f9b\u65e0\u53c2\u6784\u9020\uff0c\u6216\u6539\u7528\u53ef\u7a7a\u7c7b\u578b\u63a5\u6536\u63a5\u53e3\u8fd4\u56de\uff0c\u6216\u8ba9\u540e\u7aef\u8fd4\u56de\u9ed8\u8ba4\u6570\u636e\u3002")
                        constructor.callBy(emptyMap())
                    }
                }
            }
            emit(ApiResult.Success(data))
        } else {
            emit(ApiResult.Error(result.code, result.msg ?: ""))
        }
    }

    /**
     * Emits the user record from getUserInfo using the same steps; a 200 without data yields a
     * default-built UserInfo or throws if none can be built.
     */
    fun getUserInfo(): Flow<ApiResult<UserInfo>> = flow {
        val result = api.getUserInfo()
        AdLogger.log("handResForResponse", "code=${result.code}, msg=${result.msg}")
        if (result.code == 200) {
            // No data in the response: fall back to an empty collection or a default-constructed instance
            val data = result.data ?: run {
                val kClass = UserInfo::class
                when {
                    kClass.isSubclassOf(List::class) -> emptyList<Any?>() as UserInfo
                    kClass.isSubclassOf(Set::class) -> emptySet<Any?>() as UserInfo
                    kClass.isSubclassOf(Map::class) -> emptyMap<Any?, Any?>() as UserInfo
                    kClass.isSubclassOf(Collection::class) -> emptyList<Any?>() as UserInfo
                    else -> {
                        val constructor = kClass.constructors.firstOrNull { c -> c.parameters.all { it.isOptional } }
                            ?: error("\u65e0\u6cd5\u4e3a ${kClass.simpleName} \u521b\u5efa\u7a7a\u5b9e\u4f8b\uff1a\u8bf7\u4e3a\u5176\u63d0\u4f9b\u65e0\u53c2\u6784\u9020\uff0c\u6216\u6539\u7528\u53ef\u7a7a\u7c7b\u578b\u63a5\u6536\u63a5\u53e3\u8fd4\u56de\uff0c\u6216\u8ba9\u540e\u7aef\u8fd4\u56de\u9ed8\u8ba4\u6570\u636e\u3002")
                        constructor.callBy(emptyMap())
                    }
                }
            }
            emit(ApiResult.Success(data))
        } else {
            emit(ApiResult.Error(result.code, result.msg ?: ""))
        }
    }

    /**
     * Unlike the entity methods, this result is a plain Long, so the fallback needs a numeric
     * default rather than a constructor.
     */
    fun lookVideoTime(): Flow<ApiResult<Long>> = flow {
        val result = api.getViewing()
        AdLogger.log("handResForResponse", "code=${result.code}, msg=${result.msg}")
        if (result.code == 200) {
            // No data in the response: fall back to an empty collection or a default-constructed instance
            val data = result.data ?: run {
                val kClass = Long::class
                when {
                    // Since kClass is Long, this first branch always matches, so a 200 response
                    // with null data emits Success(0L) and the later branches are never reached.
                    kClass == Long::class -> 0L
                    kClass.isSubclassOf(List::class) -> emptyList<Any?>() as Long
                    kClass.isSubclassOf(Set::class) -> emptySet<Any?>() as Long
                    kClass.isSubclassOf(Map::class) -> emptyMap<Any?, Any?>() as Long
                    kClass.isSubclassOf(Collection::class) -> emptyList<Any?>() as Long
                    else -> {
                        val constructor = kClass.constructors.firstOrNull { c -> c.parameters.all { it.isOptional } }
                            ?: error("\u65e0\u6cd5\u4e3a ${kClass.simpleName} \u521b\u5efa\u7a7a\u5b9e\u4f8b\uff1a\u8bf7\u4e3a\u5176\u63d0\u4f9b\u65e0\u53c2\u6784\u9020\uff0c\u6216\u6539\u7528\u53ef\u7a7a\u7c7b\u578b\u63a5\u6536\u63a5\u53e3\u8fd4\u56de\uff0c\u6216\u8ba9\u540e\u7aef\u8fd4\u56de\u9ed8\u8ba4\u6570\u636e\u3002")
                        constructor.callBy(emptyMap())
                    }
                }
            }
            emit(ApiResult.Success(data))
        } else {
            emit(ApiResult.Error(result.code, result.msg ?: ""))
        }
    }

    /**
     * The caller's map is serialized whole, so its keys and values become the JSON fields of the
     * POST body.
     */
    fun addWatchTime(params: MutableMap<String?, Any?>): Flow<ApiResult<Long>> = flow {
        // Gson turns the map into a JSON string, and createRequestBody from BaseRepository wraps
        // it for postAwardViewing.
        val jsonParams = createRequestBody(gson.toJson(params))
        val result = api.postAwardViewing(jsonParams)
        AdLogger.log("handResForResponse", "code=${result.code}, msg=${result.msg}")
        if (result.code == 200) {
            // No data in the response: fall back to an empty collection or a default-constructed instance
            val data = result.data ?: run {
                val kClass = Long::class
                when {
                    // As in lookVideoTime, a missing value falls back to 0L through this first
                    // branch.
                    kClass == Long::class -> 0L
                    kClass.isSubclassOf(List::class) -> emptyList<Any?>() as Long
                    kClass.isSubclassOf(Set::class) -> emptySet<Any?>() as Long
                    kClass.isSubclassOf(Map::class) -> emptyMap<Any?, Any?>() as Long
                    kClass.isSubclassOf(Collection::class) -> emptyList<Any?>() as Long
                    else -> {
                        val constructor = kClass.constructors.firstOrNull { c -> c.parameters.all { it.isOptional } }
                            ?: error("\u65e0\u6cd5\u4e3a ${kClass.simpleName} \u521b\u5efa\u7a7a\u5b9e\u4f8b\uff1a\u8bf7\u4e3a\u5176\u63d0\u4f9b\u65e0\u53c2\u6784\u9020\uff0c\u6216\u6539\u7528\u53ef\u7a7a\u7c7b\u578b\u63a5\u6536\u63a5\u53e3\u8fd4\u56de\uff0c\u6216\u8ba9\u540e\u7aef\u8fd4\u56de\u9ed8\u8ba4\u6570\u636e\u3002")
                        constructor.callBy(emptyMap())
                    }
                }
            }
            emit(ApiResult.Success(data))
        } else {
            emit(ApiResult.Error(result.code, result.msg ?: ""))
        }
    }

    /**
     * Sends the map as a JSON body to postAuthVersion and emits the version info using the same
     * code check and fallback as the other entity methods.
     */
    fun checkVersion(params: MutableMap<String?, Any?>): Flow<ApiResult<AppVersionEntity>> = flow {
        // The same serialization as in addWatchTime; the map's contents decide the request fields.
        val jsonParams = createRequestBody(gson.toJson(params))
        val result = api.postAuthVersion(jsonParams)
        AdLogger.log("handResForResponse", "code=${result.code}, msg=${result.msg}")
        if (result.code == 200) {
            // No data in the response: fall back to an empty collection or a default-constructed instance
            val data = result.data ?: run {
                val kClass = AppVersionEntity::class
                when {
                    kClass.isSubclassOf(List::class) -> emptyList<Any?>() as AppVersionEntity
                    kClass.isSubclassOf(Set::class) -> emptySet<Any?>() as AppVersionEntity
                    kClass.isSubclassOf(Map::class) -> emptyMap<Any?, Any?>() as AppVersionEntity
                    kClass.isSubclassOf(Collection::class) -> emptyList<Any?>() as AppVersionEntity
                    else -> {
                        val constructor = kClass.constructors.firstOrNull { c -> c.parameters.all { it.isOptional } }
                            ?: error("\u65e0\u6cd5\u4e3a ${kClass.simpleName} \u521b\u5efa\u7a7a\u5b9e\u4f8b\uff1a\u8bf7\u4e3a\u5176\u63d0\u4f9b\u65e0\u53c2\u6784\u9020\uff0c\u6216\u6539\u7528\u53ef\u7a7a\u7c7b\u578b\u63a5\u6536\u63a5\u53e3\u8fd4\u56de\uff0c\u6216\u8ba9\u540e\u7aef\u8fd4\u56de\u9ed8\u8ba4\u6570\u636e\u3002")
                        constructor.callBy(emptyMap())
                    }
                }
            }
            // A 200 without data yields a default-built AppVersionEntity, so collectors cannot
            // tell it apart from a real response with default values.
            emit(ApiResult.Success(data))
        } else {
            emit(ApiResult.Error(result.code, result.msg ?: ""))
        }
    }
}
