/*
 * Turns FilmApi calls into flows of ApiResult. Most methods either serialize a parameter map to
 * JSON with Gson into a request body or pass paging arguments straight through, and leave response
 * handling to the inherited handResForResponse. watchHistory builds its flow by hand: it logs the
 * response, emits Success on code 200 and Error otherwise, and substitutes an empty PageEntity
 * when data is null.
 */
package com.dorvofen.xytx.film.me.repo

import app.ads.AdLogger
import app.ads.ApiResult
import app.ads.FilmApi
import com.dorvofen.xytx.film.bean.PageEntity
import com.dorvofen.xytx.film.bean.WatchHistoryEntity
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import org.dradanix.ioliya.base.core.BaseRepository
import kotlin.reflect.full.isSubclassOf

/**
 * 其他接口的 Repository：每个接口返回经 handResForResponse 包装的 Flow，ViewModel 直接调用即可。
 */
class OtherShareRepo(val api: FilmApi, val gson: Gson) : BaseRepository() {

    /**
     * Each POST method turns the whole params map into one JSON body through the injected Gson
     * instance.
     */
    fun checkVersion(params: Map<String, Any?>) = handResForResponse {
        api.postAuthVersion(createRequestBody(gson.toJson(params)))
    }

    fun complaintInfringe(params: Map<String, Any?>) = handResForResponse {
        api.postComplaint(createRequestBody(gson.toJson(params)))
    }

    fun favoriteFilms(userId: String, page: Int, size: Int) = handResForResponse {
        api.getFavorites(userId, page, size)
    }

    fun filmCategoryInfo() = handResForResponse {
        api.getHomeTabs()
    }

    fun fuliAdsInfo() = handResForResponse {
        api.getWellInfo()
    }

    /**
     * userId is nullable here and passed through unchanged, unlike favoriteFilms, which requires
     * one.
     */
    fun fuliInfo(userId: String?, page: Int, size: Int) = handResForResponse {
        api.getWell(userId, page, size)
    }

    fun getUserInfo() = handResForResponse {
        api.getUserInfo()
    }

    fun queryVipInfo() = handResForResponse {
        api.getVipUser()
    }

    fun reportFuliAdsInfo(params: Map<String, Any?>) = handResForResponse {
        api.postWellReport(createRequestBody(gson.toJson(params)))
    }

    fun submitFeedback(params: Map<String, Any?>) = handResForResponse {
        api.postFeedback(createRequestBody(gson.toJson(params)))
    }

    fun submitFilmInfo(params: Map<String, Any?>) = handResForResponse {
        api.postVideoRequest(createRequestBody(gson.toJson(params)))
    }

    // region 播放记录列表
    fun watchHistory(userId:String,page:Int,size:Int) = flow {
        // The flow is cold, so the request runs only when it is collected, and again on each new
        // collection.
        val response = api.getPlayHistory(userId, page, size)
        AdLogger.log("handResForResponse", "code=${response.code}, msg=${response.msg}")
        // Only code 200 counts as success.
        if (response.code == 200) {
            // 后端未返回数据时，构造一个空实例代替
            val data = response.data ?: run {
                val kClass = PageEntity::class
                // The first branch whose type check matches PageEntity decides the result. If none
                // matches, the else branch calls a constructor whose parameters all have defaults,
                // with no arguments.
                when {
                    kClass.isSubclassOf(List::class) -> emptyList<Any>() as PageEntity<WatchHistoryEntity>
                    kClass.isSubclassOf(Set::class) -> emptySet<Any>() as PageEntity<WatchHistoryEntity>
                    kClass.isSubclassOf(Map::class) -> emptyMap<Any, Any>() as PageEntity<WatchHistoryEntity>
                    kClass.isSubclassOf(Collection::class) -> emptyList<Any>() as PageEntity<WatchHistoryEntity>
                    else -> {
                        // With no such constructor, error throws inside the flow, so the collector
                        // gets an exception rather than an ApiResult.Error.
                        val constructor = kClass.constructors.firstOrNull { ctor ->
                            ctor.parameters.all { it.isOptional }
                        } ?: error("无法为 ${kClass.simpleName} 创建空实例：请为其提供无参构造，或改用可空类型接收接口返回，或让后端返回默认数据。")
                        constructor.callBy(emptyMap()) as PageEntity<WatchHistoryEntity>
                    }
                }
            }
            emit(ApiResult.Success(data))
        } else {
            // A null msg becomes an empty string.
            emit(ApiResult.Error(response.code, response.msg ?: ""))
        }
    }
    // endregion

}
