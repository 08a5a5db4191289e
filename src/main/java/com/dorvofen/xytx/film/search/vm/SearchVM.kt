/*
 * Exposes a film search screen's state as two StateFlows: the list of web sites and the latest
 * search result, stamped with its arrival time. Each public method hands a tagged repo call to
 * launchForResult. The callback writes the delivered value into a private MutableStateFlow.
 * searchThirdSite chains two requests: it fetches the page for a keyword-filled site url, then
 * passes that body to searchFilms. Along that path, resultLive changes only after both requests
 * deliver.
 */
package com.dorvofen.xytx.film.search.vm

import com.dorvofen.xytx.film.bean.RefreshEntity
import com.dorvofen.xytx.film.bean.SearchResultEntity
import com.dorvofen.xytx.film.bean.WebSiteEntity
import com.dorvofen.xytx.film.search.repo.SearchRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ads.AdLogger
import app.ads.ByteCodec
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject
import org.dradanix.ioliya.base.core.BaseViewModel

@HiltViewModel
class SearchVM @Inject constructor(
    private val repo: SearchRepo,
) : BaseViewModel() {

    private val siteData = MutableStateFlow<List<WebSiteEntity>>(emptyList())
    val siteLive = siteData.asStateFlow()

    /**
     * Null until the first searchFilms result arrives, so collectors must handle the null state.
     */
    private val resultData = MutableStateFlow<RefreshEntity<List<SearchResultEntity>>?>(null)
    val resultLive = resultData.asStateFlow()

    companion object {
        private const val COROUTINE_TAG_SEARCH_WEB_SITE = "search_web_site"
        private const val COROUTINE_TAG_SEARCH_RESULT = "search_result"
        private const val COROUTINE_TAG_SEARCH_WEB_SITE_BODY = "search_web_site_body"
    }

    fun loadSite() {
        launchForResult(COROUTINE_TAG_SEARCH_WEB_SITE, repo.getWebSite()) {
            siteData.value = it
        }
    }

    fun searchFilms(url: String, gzipInfo: ByteArray, siteId: String, searchKeywords: String) {
        launchForResult(COROUTINE_TAG_SEARCH_RESULT, repo.getSearchResult(url, gzipInfo, "", siteId, searchKeywords)) {
            val searchResult = RefreshEntity(System.currentTimeMillis(), it)
            AdLogger.log("searchFilms", "searchFilms SearchResult:$it")
            resultData.value = searchResult
        }
    }

    fun searchThirdSite(url: String, searchKeywords: String, siteId: String) {
        // Every "#{title}" placeholder in the site url is replaced by the literal keywords
        val cuttingUrl = url.replace(Regex("#\\{title\\}"), Regex.escapeReplacement(searchKeywords))
        launchForResult(COROUTINE_TAG_SEARCH_WEB_SITE_BODY, repo.getSearchWebSite2(cuttingUrl)) {
            // The fetched body is encoded by ByteCodec and passed as gzipInfo, together with the
            // filled-in cuttingUrl rather than the template url.
            searchFilms(cuttingUrl, ByteCodec.encode(it), siteId, searchKeywords)
        }
    }
}
