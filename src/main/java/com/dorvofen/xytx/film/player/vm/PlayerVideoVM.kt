/*
 * Player-screen view model that keeps film details, a play URL, favourite results and
 * recommendations in state flows for the screen to observe. Loads driven by a page run in two
 * stages: visitPlayPage or visitWebpage fetches the page content on the IO dispatcher and
 * gzip-encodes it with GzipCodec. getFilmPlayUrl or getFilmInfo then sends those bytes through the
 * repository. Each repository call goes through launchForResult with a string tag, and its success
 * block writes the matching flow.
 */
package com.dorvofen.xytx.film.player.vm

import androidx.lifecycle.viewModelScope

import com.dorvofen.xytx.film.bean.CategoryFilmEntity
import com.dorvofen.xytx.film.bean.FilmDetailsEntity
import com.dorvofen.xytx.film.bean.PlayUrlEntity
import com.dorvofen.xytx.film.bean.RefreshEntity
import com.dorvofen.xytx.film.player.repo.PlayerRepo

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import app.ads.AdLogger
import app.ads.GzipCodec

import org.dradanix.ioliya.base.core.BaseViewModel

@HiltViewModel
class PlayerVideoVM @Inject constructor(private val repo: PlayerRepo) : BaseViewModel() {

    /**
     * Null until the first details response arrives, so collectors must handle null.
     */
    private val filmDetailsData = MutableStateFlow<FilmDetailsEntity?>(null)
    val filmDetailsLive = filmDetailsData.asStateFlow()

    /**
     * Starts as an empty PlayUrlEntity rather than null, and visitPlayPage puts this empty value
     * back before each new load.
     */
    private val playUrlData = MutableStateFlow(PlayUrlEntity())

    val playUrlLive = playUrlData.asStateFlow()

    /**
     * Holds the flag sent with the last favourite request beside the reply, so observers can tell
     * an add from a removal.
     */
    private val collectionData = MutableStateFlow<RefreshEntity<String>?>(null)
    val collectionLive = collectionData.asStateFlow()

    private val recommendData = MutableStateFlow<RefreshEntity<List<CategoryFilmEntity>>?>(null)
    val recommendLive = recommendData.asStateFlow()

    /**
     * 收藏or取消
     */
    fun collectionFilm(
        userId: String,
        flag: Int,
        sourceId: String,
        targetTitle: String,
        imgUrl: String,
        targetUrl: String,
    ) {
        val map = mutableMapOf<String, Any>().apply {
            this["userId"] = userId
            this["sourceId"] = sourceId
            this["targetTitle"] = targetTitle
            this["imgUrl"] = imgUrl
            this["targetUrl"] = targetUrl
            this["flag"] = flag
        }
        // On success the flag is widened to Long and becomes the first field, so flag 1 gives
        // RefreshEntity(1L, reply).
        launchForResult("collection_film", repo.collectionFilm(map)) {
            collectionData.value = RefreshEntity(flag.toLong(), it)
        }
    }

    /**
     * 获取视频播放详情
     */
    fun getFilmInfo(
        url: String,
        info: ByteArray,
        filmName: String,
        siteId: String
    ) {
        launchForResult("film_details", repo.getFilmInfo(url, info, filmName, siteId)) {
            filmDetailsData.value = it
        }
    }

    /**
     * 获取播放链接的URL
     */
    fun getFilmPlayUrl(
        url: String,
        gzip: ByteArray,
        siteId: String
    ) {
        // gzip is the encoded play-page content from visitPlayPage, and the result replaces the
        // empty placeholder set there.
        launchForResult("film_play_url", repo.getPlayingUrl(url, gzip, siteId)) {
            AdLogger.log("getFilmPlayUrl","FilmPlayUrl:${it.playingUrl}")
            playUrlData.value = it
        }
    }

    /**
     * 推荐影视
     */
    fun getRecommendFilm() {
        // Always asks for page 1 with 8 items, and no paging state is kept.
        val map1 = mutableMapOf<String, Any>().apply {
            this["mediaClass"] = ""
            this["page"] = 1
            this["size"] = 8
        }
        launchForResult(
            "recommend_film",
            repo.recommendFilm(map1)
        ) {
            // Pairs the records with the current time, so each response carries a new key even
            // when its records match the last ones.
            val entity = RefreshEntity(System.currentTimeMillis(), it.records)
            recommendData.value = entity
            AdLogger.log("reportWatchHistory","reportWatchHistory result:$it")
        }
    }

    /**
     * 上报观看记录
     */
    fun reportWatchHistory(
        userId: String,
        sourceId: String,
        videoTitle: String,
        imgUrl: String,
        videoUrl: String,
        playPosition: Long,
        playDuration: Long
    ) {
        val map = mutableMapOf<String, Any>().apply {
            this["userId"] = userId
            this["sourceId"] = sourceId
            this["videoTitle"] = videoTitle
            this["imgUrl"] = imgUrl
            this["videoUrl"] = videoUrl
            this["playPosition"] = playPosition
            this["playDuration"] = playDuration
        }
        launchForResult(
            "report_watch_history",
            repo.reportWatchHistory(map)
        ) {
            AdLogger.log("reportWatchHistory","reportWatchHistory result:$it")
        }
    }

    /**
     * 访问播放页，压缩页面内容后获取播放地址
     */
    fun visitPlayPage(url: String, siteId: String){
        // Clears the old URL first, because a StateFlow replays its last value and the screen
        // would otherwise still see the previous link during the new load.
        playUrlData.value = PlayUrlEntity()
        viewModelScope.launch(Dispatchers.IO) {
            repo.visitWebpage(url).onSuccess {
                val gzipInfo = GzipCodec.encode(it)
                AdLogger.log("visitPlayPage","gzipInfo:${gzipInfo}")
                getFilmPlayUrl(url,gzipInfo,siteId)
            }.onFailure { e ->
                e.printStackTrace()
                AdLogger.log("visitPlayPage","error:${e.message}")
            }
        }
    }

    /**
     * 访问影视页面，压缩页面内容后获取详情
     */
    fun visitWebpage(url: String, filmName: String, siteId: String) {
        // Follows the same two stages as visitPlayPage but resets no flow first, so
        // filmDetailsLive keeps its old value until new details arrive.
        viewModelScope.launch(Dispatchers.IO) {
            repo.visitWebpage(url).onSuccess {
                getFilmInfo(url,GzipCodec.encode(it),filmName,siteId)
            }.onFailure { e ->
                e.printStackTrace()
                AdLogger.log("visitWebpage","error:${e.message}")
            }
        }
    }

    companion object
}
