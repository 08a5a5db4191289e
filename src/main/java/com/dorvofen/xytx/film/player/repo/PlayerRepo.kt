/*
 * Wraps the FilmApi endpoints behind Flow and Result types for the player screens. Map-based calls
 * turn their parameters into JSON with Gson and send that through createRequestBody. The two
 * page-report calls instead upload the fetched page bytes as a multipart form. All of these pass
 * the call to handResForResponse, which supplies the Flow of ApiResult. visitWebpage is the only
 * suspend call: it fetches raw page text with fixed headers.
 */
package com.dorvofen.xytx.film.player.repo

import app.ads.ApiResult
import app.ads.FilmApi
import com.google.gson.Gson
import com.dorvofen.xytx.film.bean.CategoryFilmEntity
import com.dorvofen.xytx.film.bean.FilmDetailsEntity
import com.dorvofen.xytx.film.bean.PageEntity
import com.dorvofen.xytx.film.bean.PlayUrlEntity
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.dradanix.ioliya.base.core.BaseRepository

class PlayerRepo(
    private val apiService: FilmApi,
    private val gson: Gson
) : BaseRepository() {

    companion object {
        /**
         * Only visitWebpage sends these headers, and the same fixed map is shared by every
         * instance through the companion object.
         */
        private val defaultHeaders = mapOf(
            "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36",
            "Accept" to "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8",
            "Accept-Language" to "zh-CN,zh;q=0.9,en;q=0.8"
        )
    }

    fun collectionFilm(params: Map<String, Any>): Flow<ApiResult<String>> {
        return handResForResponse {
            // The whole params map becomes one JSON string, so keys and values reach the endpoint
            // exactly as Gson serializes them.
            apiService.postCollection(createRequestBody(gson.toJson(params)))
        }
    }

    /**
     * 提交 HTML 并获取电影信息，emit ApiResult
     * sourceId：站点 id
     * sourceTitle： 站点title
     * sourceUrl： 站点 url
     * html：网页源码
     */
    fun getFilmInfo(
        sourceUrl: String,
        html: ByteArray,
        sourceTitle: String,
        sourceId: String
    ): Flow<ApiResult<@JvmSuppressWildcards FilmDetailsEntity>> {
        // The html bytes go as a file part named "html", with the literal filename "fileName" and
        // octet-stream type, so no text re-encoding happens. The ids and url go as plain text
        // fields.
        val multipart = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "html",
                "fileName",
                html.toRequestBody("application/octet-stream".toMediaTypeOrNull())
            )
            .addFormDataPart("sourceId", sourceId)
            .addFormDataPart("sourceUrl", sourceUrl)
            .addFormDataPart("sourceTitle", sourceTitle)
            .build()

        return handResForResponse {
            apiService.postReportHtml(multipart)
        }
    }

    /**
     * 提交 HTML 并获取推流地址，emit ApiResult
     * sourceId：站点 id
     * url： 播放页 url
     * html：网页源码
     */
    fun getPlayingUrl(url: String, html: ByteArray, sourceId: String) :
            Flow<ApiResult<@JvmSuppressWildcards PlayUrlEntity>> {
        // Same form layout as getFilmInfo, but it carries the play-page url under "url" and sends
        // no title.
        val multipart = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "html",
                "fileName",
                html.toRequestBody("application/octet-stream".toMediaTypeOrNull())
            )
            .addFormDataPart("sourceId", sourceId)
            .addFormDataPart("url", url)
            .build()

        return handResForResponse {
            apiService.postReportPlaying(multipart)
        }
    }

    /**
     * 推荐影片
     */
    fun recommendFilm(params: Map<String, Any>): Flow<ApiResult<@JvmSuppressWildcards PageEntity<CategoryFilmEntity>>> {
        return handResForResponse {
            apiService.postReferrals(createRequestBody(gson.toJson(params)))
        }
    }

    /**
     * 上报观看视频记录
     */
    fun reportWatchHistory(params: Map<String, Any>): Flow<ApiResult<String>> {
        return handResForResponse {
            apiService.postReportHistory(createRequestBody(gson.toJson(params)))
        }
    }

    /**
     * HTML 内容
     * 返回 Result<String>
     */
    suspend fun visitWebpage(url: String): Result<String> {
        // runCatching turns any Throwable from the request into Result.failure, so callers must
        // check the Result rather than catch.
        return runCatching { apiService.getRawUrlContent(url, defaultHeaders) }
    }
}
