/*
 * Wraps four FilmApi calls in cold Flows that each emit one ApiResult. When a flow is collected,
 * it turns any parameters into a JSON request body with gson and createRequestBody, calls the api,
 * and logs the response code and msg through AdLogger. A code of 200 emits Success with the
 * response data, or with an empty instance built by reflection when data is null; any other code
 * emits Error. Nothing runs until a flow is collected, and each collection sends a new request. An
 * exception thrown by the api or by the reflection fallback ends the flow with that exception
 * instead of emitting Error.
 */
package com.dorvofen.xytx.film.launcher.repo

import app.ads.ApiResult
import app.ads.FilmApi
import app.ads.AdLogger
import com.google.gson.Gson
import com.dorvofen.xytx.film.bean.AdvertInfoEntity
import com.dorvofen.xytx.film.bean.FrontMatterEntity
import com.dorvofen.xytx.film.bean.InitAppEntity
import com.dorvofen.xytx.film.bean.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.dradanix.ioliya.base.core.BaseRepository
import kotlin.reflect.full.isSubclassOf

/**
 * The gson instance serializes the request maps; the api performs the network calls.
 */
class StartRepo(private val api: FilmApi, private val gson: Gson) : BaseRepository() {

    /**
     * Sends no request body, so collecting this flow is the only input to the call.
     */
    fun getUserInfo(): Flow<ApiResult<UserInfo>> {
        return flow {
            val userInfoResponse = api.getUserInfo()
            AdLogger.log("handResForResponse", "code=${userInfoResponse.code}, msg=${userInfoResponse.msg}")
            // Only exactly 200 counts as success, so any other code, including other 2xx values,
            // goes to the Error branch.
            if (userInfoResponse.code == 200) {
                // 接口未返回数据时，构造一个默认的空实例
                val result = userInfoResponse.data ?: run {
                    // The fallback is chosen from the declared class in a fixed order: List, Set
                    // and Map come before the general Collection check, so a plain Collection type
                    // receives an empty List.
                    val kClass = UserInfo::class
                    when {
                        kClass.isSubclassOf(List::class) -> emptyList<Any>() as UserInfo
                        kClass.isSubclassOf(Set::class) -> emptySet<Any>() as UserInfo
                        kClass.isSubclassOf(Map::class) -> emptyMap<Any, Any>() as UserInfo
                        kClass.isSubclassOf(Collection::class) -> emptyList<Any>() as UserInfo
                        else -> {
                            // Takes the first constructor whose parameters are all optional, which
                            // includes a constructor with no parameters; callBy with an empty map
                            // lets every parameter use its default. If no such constructor exists,
                            // error throws IllegalStateException inside the flow, and no Error
                            // result is emitted.
                            val constructor = kClass.constructors.firstOrNull { ctor -> ctor.parameters.all { it.isOptional } }
                                ?: error("无法为 ${kClass.simpleName} 创建空实例：请为其提供无参构造，或改用可空类型接收接口返回，或让后端返回默认数据。")
                            constructor.callBy(emptyMap())
                        }
                    }
                }
                emit(ApiResult.Success(result))
            } else {
                // A null msg becomes an empty string, so Error always carries a non-null message.
                emit(ApiResult.Error(userInfoResponse.code, userInfoResponse.msg ?: ""))
            }
        }
    }

    //获取前置页
    fun frontMatterData(params: Map<*, *>): Flow<ApiResult<FrontMatterEntity>> {
        return flow {
            // The whole params map is serialized as one JSON object and sent unchanged as the
            // request body.
            val data = createRequestBody(gson.toJson(params))
            val frontMatter = api.postAuthBefore(data)
            AdLogger.log("handResForResponse", "code=${frontMatter.code}, msg=${frontMatter.msg}")
            if (frontMatter.code == 200) {
                // 接口未返回数据时，构造一个默认的空实例
                val result = frontMatter.data ?: run {
                    // This uses the same empty-instance fallback as getUserInfo, applied to
                    // FrontMatterEntity.
                    val kClass = FrontMatterEntity::class
                    when {
                        kClass.isSubclassOf(List::class) -> emptyList<Any>() as FrontMatterEntity
                        kClass.isSubclassOf(Set::class) -> emptySet<Any>() as FrontMatterEntity
                        kClass.isSubclassOf(Map::class) -> emptyMap<Any, Any>() as FrontMatterEntity
                        kClass.isSubclassOf(Collection::class) -> emptyList<Any>() as FrontMatterEntity
                        else -> {
                            val constructor = kClass.constructors.firstOrNull { ctor -> ctor.parameters.all { it.isOptional } }
                                ?: error("无法为 ${kClass.simpleName} 创建空实例：请为其提供无参构造，或改用可空类型接收接口返回，或让后端返回默认数据。")
                            constructor.callBy(emptyMap())
                        }
                    }
                }
                emit(ApiResult.Success(result))
            } else {
                emit(ApiResult.Error(frontMatter.code, frontMatter.msg ?: ""))
            }
        }
    }

    /**
     * 获取广告页信息
     */
    fun initAdvert(appCode: String): Flow<ApiResult<AdvertInfoEntity>> {
        return flow {
            // The body holds only one key; for example, appCode "abc" is sent as
            // {"appCode":"abc"}.
            val map = mapOf(
                "appCode" to appCode
            )
            val data = createRequestBody(gson.toJson(map))
            val frontMatter = api.postAuthAdvert(data)
            AdLogger.log("handResForResponse", "code=${frontMatter.code}, msg=${frontMatter.msg}")
            if (frontMatter.code == 200) {
                // 接口未返回数据时，构造一个默认的空实例
                val result = frontMatter.data ?: run {
                    // This uses the same fallback as the other methods, applied to
                    // AdvertInfoEntity.
                    val kClass = AdvertInfoEntity::class
                    when {
                        kClass.isSubclassOf(List::class) -> emptyList<Any>() as AdvertInfoEntity
                        kClass.isSubclassOf(Set::class) -> emptySet<Any>() as AdvertInfoEntity
                        kClass.isSubclassOf(Map::class) -> emptyMap<Any, Any>() as AdvertInfoEntity
                        kClass.isSubclassOf(Collection::class) -> emptyList<Any>() as AdvertInfoEntity
                        else -> {
                            val constructor = kClass.constructors.firstOrNull { ctor -> ctor.parameters.all { it.isOptional } }
                                ?: error("无法为 ${kClass.simpleName} 创建空实例：请为其提供无参构造，或改用可空类型接收接口返回，或让后端返回默认数据。")
                            constructor.callBy(emptyMap())
                        }
                    }
                }
                emit(ApiResult.Success(result))
            } else {
                emit(ApiResult.Error(frontMatter.code, frontMatter.msg ?: ""))
            }
        }
    }

    /**
     * 初始化应用信息
     * @param params 请求参数
     * @return 返回一个Flow对象，用于处理应用初始化结果
     */
    fun initApp(params: Map<*, *>): Flow<ApiResult<InitAppEntity>> {
        return flow {
            // The JSON string is kept in a local so the logged params are exactly the body that is
            // sent.
            val data = gson.toJson(params)
            AdLogger.log("initApp", "params:${data}")
            val iRequestBody = createRequestBody(data)
            val frontMatter = api.postAuthInit(iRequestBody)
            AdLogger.log("handResForResponse", "code=${frontMatter.code}, msg=${frontMatter.msg}")
            // The when with a 200 branch and an else branch behaves the same as the if/else in the
            // other methods.
            when (frontMatter.code) {
                200 -> {
                    // 接口未返回数据时，构造一个默认的空实例
                    val result = frontMatter.data ?: run {
                        val kClass = InitAppEntity::class
                        when {
                            kClass.isSubclassOf(List::class) -> emptyList<Any>() as InitAppEntity
                            kClass.isSubclassOf(Set::class) -> emptySet<Any>() as InitAppEntity
                            kClass.isSubclassOf(Map::class) -> emptyMap<Any, Any>() as InitAppEntity
                            kClass.isSubclassOf(Collection::class) -> emptyList<Any>() as InitAppEntity
                            else -> {
                                val constructor = kClass.constructors.firstOrNull { ctor -> ctor.parameters.all { it.isOptional } }
                                    ?: error("无法为 ${kClass.simpleName} 创建空实例：请为其提供无参构造，或改用可空类型接收接口返回，或让后端返回默认数据。")
                                // Builds InitAppEntity from its all-optional constructor when the
                                // response has no data.
                                constructor.callBy(emptyMap())
                            }
                        }
                    }
                    emit(ApiResult.Success(result))
                }
                else -> {
                    // Error keeps the server's code, so collectors can tell failure codes apart.
                    emit(ApiResult.Error(frontMatter.code, frontMatter.msg ?: ""))
                }
            }
        }
    }

}
