/*
 * Loads three pieces of account data (user info, VIP info and watch history) and exposes each as a
 * read-only StateFlow that starts as null. Each fetch method passes a repository flow and a tag to
 * launchForResult. Its result callback wraps the data in a RefreshEntity stamped with the current
 * time in milliseconds and assigns it to the matching private MutableStateFlow. Fetching user info
 * also saves the user on the app object and copies its fields into ParamMap before publishing.
 */
package com.dorvofen.xytx.film.me.vm

import app.ads.AdLogger
import app.ads.AppHolder
import app.ads.ParamMap
import com.dorvofen.xytx.film.bean.PageEntity
import com.dorvofen.xytx.film.bean.RefreshEntity
import com.dorvofen.xytx.film.bean.UserInfo
import com.dorvofen.xytx.film.bean.VipInfoEntity
import com.dorvofen.xytx.film.bean.WatchHistoryEntity
import com.dorvofen.xytx.film.me.repo.OtherShareRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dradanix.ioliya.base.core.BaseViewModel

@HiltViewModel
class MeVM @Inject constructor(private val otherShareRepo: OtherShareRepo) : BaseViewModel() {

    private val mutableWatchHistory = MutableStateFlow<RefreshEntity<List<WatchHistoryEntity>>?>(null)

    val watchHistory: StateFlow<RefreshEntity<List<WatchHistoryEntity>>?> = mutableWatchHistory.asStateFlow()

    private val mutableUserInfo = MutableStateFlow<RefreshEntity<UserInfo>?>(null)

    val userInfo: StateFlow<RefreshEntity<UserInfo>?> = mutableUserInfo.asStateFlow()

    /**
     * The inner type is nullable, so a null VIP result is still published, whereas user info is
     * published only when it has an id.
     */
    private val mutableVipInfo = MutableStateFlow<RefreshEntity<VipInfoEntity?>?>(null)

    val vipInfo: StateFlow<RefreshEntity<VipInfoEntity?>?> = mutableVipInfo.asStateFlow()

    fun fetchUserInfo() {
        launchForResult(
            tag = "tag_user_info",
            responseFlow = otherShareRepo.getUserInfo()
        ) { result: UserInfo ->
            result.also {
                // Only a user with an id is stored and published
                if (it.userId != "") {
                    AppHolder.getApp().saveUserInfo(it)
                    // The user's id, names and flags are copied into ParamMap under fixed keys
                    // after the user has been saved.
                    ParamMap.put("user_id", it.userId)
                    ParamMap.put("user_name", it.userName)
                    ParamMap.put("nick_name", it.nickname)
                    ParamMap.put("risk_user", it.riskFlag)
                    ParamMap.put("vip_user", it.vipFlag)
                    mutableUserInfo.value = RefreshEntity(
                        time = System.currentTimeMillis(), result
                    )
                }
            }
        }
    }

    fun queryVipInfo() {
        launchForResult(
            tag = "vip_info",
            responseFlow = otherShareRepo.queryVipInfo()
        ) { result: VipInfoEntity? ->
            mutableVipInfo.value = RefreshEntity(
                time = System.currentTimeMillis(), result
            )
        }
    }

    /**
     * Only the page's records are published, so each load replaces the list rather than appending
     * to earlier pages.
     */
    fun loadWatchHistory(userId: String, page: Int, size: Int) {
        launchForResult(
            tag = "watch_history",
            responseFlow = otherShareRepo.watchHistory(userId, page, size)
        ) { result: PageEntity<WatchHistoryEntity> ->
            AdLogger.log("watchHistoryList", "result:$result")
            mutableWatchHistory.value = RefreshEntity(
                time = System.currentTimeMillis(),
                result.records
            )
        }
    }
}
