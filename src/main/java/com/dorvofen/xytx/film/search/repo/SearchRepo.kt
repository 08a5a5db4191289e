/*
 * Wraps the film API calls used by search: posting a fetched search page with its source and
 * keyword to get parsed results, fetching a page's raw content with browser-style headers, and
 * listing the available web sources. The two list methods return cold flows that call the API only
 * when collected and turn the response code into a success or error result.
 */
package com.dorvofen.xytx.film.search.repo

import app.ads.AdLogger
import app.ads.ApiResult
import app.ads.FilmApi
import com.google.gson.Gson
import com.dorvofen.xytx.film.bean.SearchResultEntity
import com.dorvofen.xytx.film.bean.WebSiteEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.dradanix.ioliya.base.core.BaseRepository

class SearchRepo(val api: FilmApi, val gson: Gson) : BaseRepository() {


    companion object {
        /**
         * Passed with each getSearchWebSite2 fetch so the page is requested as a desktop browser
         * would, preferring Chinese, then English.
         */
        val headers = mapOf(
            "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36",
            "Accept" to "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8",
            "Accept-Language" to "zh-CN,zh;q=0.9,en;q=0.8",
        )
    }

    fun getSearchResult(
        searchUrl: String,
        html:ByteArray,
        fileName:String,
        sourceId: String,
        keyword: String
    ): Flow<ApiResult<List<SearchResultEntity>>> {
        // Built when the method is called, but nothing is sent until the returned flow is
        // collected.
        val multipartBody: MultipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "html",
                "fileName",
                html.toRequestBody("application/octet-stream".toMediaType())
            )
            .addFormDataPart("sourceId", sourceId)
            .addFormDataPart("searchUrl", searchUrl)
            .addFormDataPart("keyword", keyword)
            .build()
        return flow {
            api.postReportSearch(multipartBody).run {
                AdLogger.log("handResForResponse", "code=$code, msg=$msg")
                // Only code 200 is success; null data becomes an empty list and a null msg an
                // empty error message.
                if (code == 200)
                    emit(ApiResult.Success(data ?: listOf()))
                else
                    emit(ApiResult.Error(code, msg ?: ""))
            }
        }
    }

    fun getSearchWebSite2(url: String) = handResString {
        api.getUrlContent(url, headers)
    }

    /**
     * 获取网站
     */
    fun getWebSite(): Flow<ApiResult<List<WebSiteEntity>>> =
        flow {
            api.getWebSources().run {
                AdLogger.log("handResForResponse", "code=$code, msg=$msg")
                // Same response mapping as in getSearchResult.
                if (code == 200)
                    emit(ApiResult.Success(data ?: listOf()))
                else
                    emit(ApiResult.Error(code, msg ?: ""))
            }
        }
}
