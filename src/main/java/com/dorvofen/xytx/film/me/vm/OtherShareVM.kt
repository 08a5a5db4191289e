/*
 * Turns form inputs into request maps and passes each repository call to launchForResult under a
 * string key. The callback given to launchForResult logs the result and stores it in its own
 * private MutableStateFlow, which is exposed read-only. Each new result overwrites the last, so
 * collectors see only the latest response for each request type.
 */
package com.dorvofen.xytx.film.me.vm

import app.ads.AdLogger
import com.dorvofen.xytx.film.bean.AppVersionEntity
import com.dorvofen.xytx.film.bean.CollectionEntity
import com.dorvofen.xytx.film.bean.HomeTabInfoEntity
import com.dorvofen.xytx.film.bean.RefreshEntity
import com.dorvofen.xytx.film.bean.WatchHistoryEntity
import com.dorvofen.xytx.film.me.repo.OtherShareRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dradanix.ioliya.base.core.BaseViewModel

@HiltViewModel
class OtherShareVM @Inject constructor(private val repo: OtherShareRepo) : BaseViewModel() {

    /**
     * Starts as an empty string. A StateFlow does not re-emit a value equal to its current one, so
     * two identical result strings in a row reach collectors once.
     */
    private val mutableFeedbackResult = MutableStateFlow("")
    val feedbackResult = mutableFeedbackResult.asStateFlow()

    private val mutableCategoryList = MutableStateFlow(emptyList<HomeTabInfoEntity>())
    val categoryList = mutableCategoryList.asStateFlow()

    private val mutableFilmInfoResult = MutableStateFlow("")
    val filmInfoResult = mutableFilmInfoResult.asStateFlow()

    /**
     * Starts with timestamp 0L and null records. loadWatchHistory replaces it with the current
     * time and the returned page's records.
     */
    private val mutableWatchHistory = MutableStateFlow(RefreshEntity<List<WatchHistoryEntity>?>(0L, null))
    val watchHistory = mutableWatchHistory.asStateFlow()

    /**
     * Unlike the watch history, this starts with an empty list rather than null, so collectors
     * never see null records before the first load.
     */
    private val mutableFilmList = MutableStateFlow(RefreshEntity(0L, emptyList<CollectionEntity>()))
    val filmList = mutableFilmList.asStateFlow()

    private val mutableComplaintResult = MutableStateFlow("")
    val complaintResult = mutableComplaintResult.asStateFlow()

    private val mutableAppVersion = MutableStateFlow<AppVersionEntity?>(null)
    val appVersion = mutableAppVersion.asStateFlow()

    /**
     * The three codes are sent together as one string map. The value stored in the nullable
     * appVersion flow is whatever the check returns.
     */
    fun loadAppVersion(appCode: String, channelCode: String, subChannelCode: String) {
        val map = mutableMapOf<String, String>()
        map["appCode"] = appCode
        map["channelCode"] = channelCode
        map["subChannelCode"] = subChannelCode
        launchForResult("me_app_update", repo.checkVersion(map)) {
            AdLogger.log("appVersion", "appVersion:$it")
            mutableAppVersion.value = it
        }
    }

    fun reportComplaint(userId: String, content: String) {
        val map = mutableMapOf<String, String>()
        map["userId"] = userId
        map["content"] = content
        launchForResult("complaint_infringe", repo.complaintInfringe(map)) {
            AdLogger.log("complaintInfringe", "result:$it")
            mutableComplaintResult.value = it
        }
    }

    /**
     * Only the records of the returned page are kept, and they replace the previous list rather
     * than being appended. Any merging across pages must happen in the collector.
     */
    fun getFavorite(userId: String, page: Int, size: Int) {
        launchForResult("favorite_film", repo.favoriteFilms(userId, page, size)) {
            AdLogger.log("favoriteFilm", "result:$it")
            val entity = RefreshEntity(System.currentTimeMillis(), it.records)
            mutableFilmList.value = entity
        }
    }

    fun loadFilmCategories() {
        launchForResult("film_category", repo.filmCategoryInfo()) {
            mutableCategoryList.value = it
        }
    }

    fun submitFeedback(
        userId: String,
        productCode: String,
        channelCode: String,
        subChannelCode: String,
        subChannelName: String,
        content: String,
        contact: String,
    ) {
        val map = mutableMapOf<String, String>()
        map["userId"] = userId
        map["productCode"] = productCode
        map["channelCode"] = channelCode
        map["subChannelCode"] = subChannelCode
        map["subChannelName"] = subChannelName
        map["content"] = content
        // An empty contact leaves the key out of the map entirely, so no blank value is sent.
        if (contact != "") map["contact"] = contact
        launchForResult("feedback", repo.submitFeedback(map)) {
            AdLogger.log("submitFeedback", "result:$it")
            mutableFeedbackResult.value = it
        }
    }

    fun submitFilmInfo(userId: String, categoryId: String, movieName: String) {
        val map = mutableMapOf<String, String>()
        map["userId"] = userId
        // The category id is sent under the key mediaTypeId.
        map["mediaTypeId"] = categoryId
        map["movieName"] = movieName
        launchForResult("need_film", repo.submitFilmInfo(map)) {
            AdLogger.log("submitFeedback", "result:$it")
            mutableFilmInfoResult.value = it
        }
    }

    /**
     * Each call stamps the current time and replaces the previous history with the records of the
     * requested page only.
     */
    fun loadWatchHistory(userId: String, page: Int, size: Int) {
        launchForResult("watch_history", repo.watchHistory(userId, page, size)) {
            AdLogger.log("watchHistoryList", "result:$it")
            mutableWatchHistory.value = RefreshEntity(System.currentTimeMillis(), it.records)
        }
    }

    companion object
}
