package com.dorvofen.xytx.film.me.repo

import app.ads.FilmApi
import com.google.gson.Gson
import org.dradanix.ioliya.base.core.BaseRepository

/**
 * 其他接口的 Repository：每个接口返回经 handResForResponse 包装的 Flow，ViewModel 直接调用即可。
 */
class OtherShareRepo(private val api: FilmApi, private val gson: Gson) : BaseRepository() {

    /**
     * The params map is turned into a JSON request body inside the block, so it is read when the
     * block runs rather than when this method is called.
     */
    fun checkVersion(params: Map<String, Any?>) = handResForResponse {
        api.checkVersion(toRequestBody(gson.toJson(params)))
    }

    fun complaintInfringe(params: Map<String, Any?>) = handResForResponse {
        api.complaintInfringe(toRequestBody(gson.toJson(params)))
    }

    /**
     * page and size are passed to the api unchanged, with no range check here.
     */
    fun favoriteFilms(userId: String, page: Int, size: Int) = handResForResponse {
        api.favoriteFilms(userId, page, size)
    }

    fun filmCategoryInfo() = handResForResponse {
        api.filmCategoryInfo()
    }

    fun fuliAdsInfo() = handResForResponse {
        api.fuliAdsInfo()
    }

    /**
     * Unlike favoriteFilms and watchHistory, userId may be null here and is passed on as is.
     */
    fun fuliInfo(userId: String?, page: Int, size: Int) = handResForResponse {
        api.fuliInfo(userId, page, size)
    }

    fun getUserInfo() = handResForResponse {
        api.getUserInfo()
    }

    fun queryVipInfo() = handResForResponse {
        api.queryVipInfo()
    }

    fun reportFuliAdsInfo(params: Map<String, Any?>) = handResForResponse {
        api.reportFuliAdsInfo(toRequestBody(gson.toJson(params)))
    }

    fun submitFeedback(params: Map<String, Any?>) = handResForResponse {
        api.submitFeedback(toRequestBody(gson.toJson(params)))
    }

    fun submitFilmInfo(params: Map<String, Any?>) = handResForResponse {
        api.submitFilmInfo(toRequestBody(gson.toJson(params)))
    }

    fun watchHistory(userId: String, page: Int, size: Int) = handResForResponse {
        api.watchHistory(userId, page, size)
    }
}
