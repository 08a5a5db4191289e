/*
 * Holds the member screen's state: the VIP package list, the submitted order, the order's payment
 * status and the user info, each in its own StateFlow. Each public method starts one repository
 * request through launchForResult and, on success, writes the result into the matching private
 * flow. getUserInfo also stores the user in AppHolder and ParamMap.
 */
package com.dorvofen.xytx.film.me.vm

import com.dorvofen.xytx.film.bean.OrderPayStatusEntity
import com.dorvofen.xytx.film.bean.RefreshEntity
import com.dorvofen.xytx.film.bean.UserInfo
import com.dorvofen.xytx.film.bean.VipPackOrderEntity
import com.dorvofen.xytx.film.bean.VipPackageEntity
import com.dorvofen.xytx.film.me.repo.MemberRepo
import app.ads.AppHolder
import app.ads.ParamMap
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
     * Starts as an empty list rather than null, so collectors see no packages until vipPackage
     * succeeds.
     */
    val vipPackageLiveData = _userInfo.asStateFlow()

    /**
     * 提交订单
     */
    private val passSource = MutableStateFlow<VipPackOrderEntity?>(null)
    /**
     * Stays null until submitPackageInfo succeeds, and is then replaced by each later successful
     * submission.
     */
    val submitPackageLiveData = passSource.asStateFlow()


    /**
     * 查询订单支付状态
     */
    private val submitPackage = MutableStateFlow<OrderPayStatusEntity?>(null)
    val orderPayStatusLiveData = submitPackage.asStateFlow()


    /**
     * 用户信息
     */
    private val userInfo = MutableStateFlow<RefreshEntity<UserInfo>?>(null)
    val userInfoLiveData = userInfo.asStateFlow()

    /**
     * 用户信息
     */
    fun getUserInfo() {
        // A response whose userId is empty is ignored, so AppHolder, ParamMap and userInfoLiveData
        // keep their previous values.
        launchForResult("tag_user_info", responseFlow = memberRepo.getUserInfo(), success = {
            if (it.userId != "") {
                AppHolder.getInstance().saveUserInfo(it)
                ParamMap.put("user_id", it.userId)
                ParamMap.put("user_name", it.userName)
                ParamMap.put("nick_name", it.nickname)
                ParamMap.put("risk_user", it.riskFlag)
                ParamMap.put("vip_user", it.vipFlag)
                // Pairing the user with the current time means two fetches of equal user data
                // still carry different timestamps.
                val oderstatus = RefreshEntity(System.currentTimeMillis(), it)
                userInfo.value = oderstatus
            }
        })
    }

    /**
     * 查询订单状态
     */
    fun queryOrderInfo(orderId: String) {
        // Uses the same "buy_vip" tag as submitPackageInfo.
        launchForResult("buy_vip", responseFlow = memberRepo.queryOrderInfo(orderId), success = {
            submitPackage.value = it
        })
    }


    /**
     * 提交订单
     */
    fun submitPackageInfo(id: String) {
        launchForResult("buy_vip", responseFlow = memberRepo.submitVipPackageInfo(id), success = {
            passSource.value = it
        })
    }

    /**
     * 获取会员套餐数据
     */
    fun vipPackage() {
        launchForResult("membershipPackage", responseFlow = memberRepo.membershipPackage(), success = {
            _userInfo.value = it
        })
    }

    companion object
}
