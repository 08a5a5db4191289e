/*
 * Loads the current user's profile and a page of VIP-only records. Each is published as a
 * timestamped RefreshEntity through a StateFlow that stays null until its first delivery. For a
 * user with a non-empty userId, loadUserInfo also stores the user in AppHolder and copies its id,
 * names, risk flag and VIP flag into ParamMap. loadVipData forwards key, page and size unchanged
 * to the repository and publishes only the response's records.
 */
package com.dorvofen.xytx.film.vonly.vm

import com.dorvofen.xytx.film.bean.RefreshEntity
import com.dorvofen.xytx.film.bean.UserInfo
import com.dorvofen.xytx.film.bean.VipOnlyDataEntity
import com.dorvofen.xytx.film.vonly.repo.VipOnlyRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ads.AppHolder
import app.ads.ParamMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject
import org.dradanix.ioliya.base.core.BaseViewModel

@HiltViewModel
class VipOnlyVM @Inject constructor(
    private val repo: VipOnlyRepo,
) : BaseViewModel() {

    private val userData = MutableStateFlow<RefreshEntity<UserInfo>?>(null)
    val userLive = userData.asStateFlow()

    private val vipData = MutableStateFlow<RefreshEntity<List<VipOnlyDataEntity>>?>(null)
    val vipLive = vipData.asStateFlow()

    companion object {
        private const val COROUTINE_TAG_USER_INFO = "tag_user_info"
        private const val COROUTINE_TAG_VIP_ONLY_DATA = "vip_data"
    }

    /**
     * 加载用户信息
     */
    fun loadUserInfo() {
        launchForResult(COROUTINE_TAG_USER_INFO, repo.getUserInfo()) {
            // An empty userId is ignored: nothing is saved, ParamMap is left unchanged and userLive
            // keeps its previous value.
            if (it.userId != "") {
                AppHolder.getInstance().saveUserInfo(it)
                ParamMap.put("user_id", it.userId)
                ParamMap.put("user_name", it.userName)
                ParamMap.put("nick_name", it.nickname)
                ParamMap.put("risk_user", it.riskFlag)
                ParamMap.put("vip_user", it.vipFlag)
                // userLive is set last, after AppHolder and ParamMap already hold the new user, so
                // anything reacting to it can read them.
                userData.value = RefreshEntity(System.currentTimeMillis(), it)
            }
        }
    }

    /**
     * 加载VIP专享
     */
    fun loadVipData(key: String?, page: Int, size: Int) {
        launchForResult(COROUTINE_TAG_VIP_ONLY_DATA, repo.vipOnlyInfo(key, page, size)) {
            vipData.value = RefreshEntity(System.currentTimeMillis(), it.records)
        }
    }
}
