package com.dorvofen.xytx.film.me.vm

import com.dorvofen.xytx.film.bean.OrderPayStatusEntity
import com.dorvofen.xytx.film.bean.RefreshEntity
import com.dorvofen.xytx.film.bean.UserInfo
import com.dorvofen.xytx.film.bean.VipPackOrderEntity
import com.dorvofen.xytx.film.bean.VipPackageEntity
import com.dorvofen.xytx.film.me.repo.MemberRepo
import common.KeyValueStore
import common.UserManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dradanix.ioliya.base.core.BaseViewModel

@HiltViewModel
class MemberVM @Inject constructor(private val memberRepo: MemberRepo) : BaseViewModel() {

    /**
     * 会员套餐
     */
    private val _userInfo = MutableStateFlow<List<VipPackageEntity>>(emptyList())
    /**
     * Package list from vipPackage; empty until loaded.
     */
    val userInfoSource = _userInfo.asStateFlow()

    /**
     * 提交订单
     */
    private val passSource = MutableStateFlow<VipPackOrderEntity?>(null)
    /**
     * Holds the submitted order from submitPackageInfo; null until the first success.
     */
    val userInfoLiveDataSource = passSource.asStateFlow()


    /**
     * 查询订单支付状态
     */
    private val submitPackage = MutableStateFlow<OrderPayStatusEntity?>(null)
    /**
     * Holds the pay status from queryOrderInfo; null until the first success.
     */
    val orderPayStatusLiveDataSource = submitPackage.asStateFlow()


    private val vipPackage = MutableStateFlow<List<VipPackageEntity>?>(null)
    private val vipPackageLiveData = vipPackage.asStateFlow()

    /**
     * 用户信息
     */
    private val userInfoLiveData = MutableStateFlow<RefreshEntity<UserInfo>?>(null)
    /**
     * Holds user info from getUserInfo, not order status.
     */
    val orderPayStatusLiveData = userInfoLiveData.asStateFlow()

    /**
     * 用户信息
     */
    fun getUserInfo() {
        launchForResult("tag_user_info", result = memberRepo.getUserInfo(), onSuccess = {
            if (it.userId != "") {
                UserManager.getInstance().saveUserInfo(it)
                KeyValueStore.put("user_id", it.userId)
                KeyValueStore.put("user_name", it.userName)
                KeyValueStore.put("nick_name", it.nickname)
                KeyValueStore.put("risk_user", it.riskFlag)
                KeyValueStore.put("vip_user", it.vipFlag)
                // The timestamp makes each fetch a new value, so observers still get it when the
                // same UserInfo arrives again, since StateFlow skips values equal to the current
                // one.
                val oderstatus = RefreshEntity(System.currentTimeMillis(), it)
                userInfoLiveData.value = oderstatus
            }
        })
    }

    /**
     * 查询订单状态
     */
    fun queryOrderInfo(orderId: String) {
        launchForResult("buy_vip", result = memberRepo.queryOrderInfo(orderId), onSuccess = {
            submitPackage.value = it
        })
    }


    /**
     * 提交订单
     */
    fun submitPackageInfo(id: String) {
        launchForResult("buy_vip", result = memberRepo.submitVipPackageInfo(id), onSuccess = {
            passSource.value = it
        })
    }

    /**
     * 获取会员套餐数据
     */
    fun vipPackage() {
        launchForResult("membershipPackage", result = memberRepo.getMembershipPackage(), onSuccess = {
            _userInfo.value = it
        })
    }

    companion object
}
