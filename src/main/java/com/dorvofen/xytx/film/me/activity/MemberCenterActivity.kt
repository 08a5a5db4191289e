/*
 * Shows the membership purchase screen: a two-column grid of VIP packages, a four-column grid of
 * benefits, and an open-VIP button that pays through AliPay. Tapping a package records it in
 * selectedPackage; the button sends that package's id to MemberVM. The order string that comes
 * back is handed to AliPayUtil. On success the code either reloads user info or queries the order,
 * and both routes end by closing the screen. One LoadingDialog is created lazily and shared by
 * every step; state events and the payment callback close it, and onDestroy releases it.
 */
package com.dorvofen.xytx.film.me.activity

import android.os.Bundle
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.dorvofen.xytx.film.bean.AliPayResultStatus
import com.dorvofen.xytx.film.bean.AliPayStatusEntity
import com.dorvofen.xytx.film.bean.VipPackageEntity
import com.dorvofen.xytx.film.databinding.ActivityMemberCenterBinding
import com.dorvofen.xytx.film.me.vm.MemberVM
import com.dorvofen.xytx.film.widget.pay.AliPayUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import app.ads.AdLogger
import app.ads.BaseListAdapter
import app.ads.CommandChannels
import app.ads.GridSpaceItemDecoration
import app.ads.LoadingDialog
import app.ads.PayCommand
import app.ads.StateEvent
import app.ads.TabProvider
import app.ads.ToastHelper
import app.ads.VipPackageAdapter
import app.ads.VipQuanyiAdapter
import app.ads.setDebouncedClickListener
import app.ads.ViewUtils
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle

@AndroidEntryPoint
class MemberCenterActivity : Hilt_MemberCenterActivity<MemberVM, ActivityMemberCenterBinding>() {

    private val vipPackageAdapter by lazy {
        VipPackageAdapter()
    }

    private val quanyiAdapter by lazy {
        VipQuanyiAdapter()
    }

    /**
     * Stays null until the package list first arrives, so taps on the open button before then do
     * nothing.
     */
    private var selectedPackage: VipPackageEntity?=null
    @Inject lateinit var appEventHubs: CommandChannels
    @Inject lateinit var gson: Gson

    override val viewModel: MemberVM by viewModels()

    private var loadingDialog: LoadingDialog? = null


    /**
     * Reuses one dialog instance, so a second call while it is showing only replaces the message
     * instead of stacking dialogs.
     */
    private fun showLoadingDialog(message: String = "加载中...") {
        // 只在需要时创建新实例
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this, message)
        } else {
            // 更新消息
            loadingDialog?.setMessage(message)
        }

        // 检查是否已经显示，避免重复显示
        if (loadingDialog?.isShowing != true) {
            loadingDialog?.show()
        }
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun onEvent(event: StateEvent.Event) {
        super.onEvent(event)
        // Every state event that ends a request closes the spinner, whether the request succeeded
        // or failed; the Completed event a request starts with leaves it showing.
        if (event !is StateEvent.Completed) dismissLoading()
    }

    /**
     * The spinner stays up until a state event, an empty order string or the AliPay callback
     * closes it.
     */
    private fun onOpenVipClicked(button: MaterialButton) {
        selectedPackage?.let {
            showLoadingDialog()
            viewModel.submitPackageInfo(it.id)
        }
    }

    private fun onVipPackageItemClicked(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        vipPackageAdapter.setSelectedPosition(position)
        // The position indexes the list passed to submitList, so both must stay in the same order.
        selectedPackage = vipPackageAdapter.items[position]
    }

    override fun initData() {
        viewModel.apply {
            // A non-null user only arrives here after the getUserInfo call in the payment
            // callback. It sends a pay command carrying the same literal as the success code,
            // shows a toast and closes the screen.
            userInfoLiveData.collectLastWithLifecycle(lifecycle) {
                if(null==it) return@collectLastWithLifecycle
                appEventHubs.payCommands.send(PayCommand.PayEvent("10000"))
                ToastHelper.showToast(this@MemberCenterActivity,"已开通会员~",1)
                finish()
            }

            vipPackageLiveData.collectLastWithLifecycle(lifecycle) { vipPackages ->
                if (vipPackages.isEmpty()) return@collectLastWithLifecycle
                // Only index 0 is marked selected, so three packages give flags true, false,
                // false. selectedPackage matches that item, which lets the button work without a
                // tap.
                val packages = vipPackages.mapIndexed { i, it ->
                    it.copy(selected = i == 0)
                }
                selectedPackage = packages[0]
                vipPackageAdapter.submitList(packages)
            }

            submitPackageLiveData.collectLastWithLifecycle(lifecycle) { resultEntity ->
                if(resultEntity==null)return@collectLastWithLifecycle
                val orderData = resultEntity
                // An empty order string means there is nothing to pay, so the spinner closes and
                // AliPay is never started.
                var status=resultEntity.orderStr==""
                if(status){dismissLoading();return@collectLastWithLifecycle}
                // The callback runs once per payment attempt and closes the spinner before it
                // branches.
                AliPayUtil.pay(this@MemberCenterActivity.lifecycle,fragmentActivity,orderData.orderStr) {
                    AdLogger.log("AliPayUtil","resultEntity:${it.success}---${it.result}--${it.memo}")

                    dismissLoading()
                    if(it.success){
                        // The result text is parsed as JSON. A "10000" code reloads user info,
                        // which finishes the screen through userInfoLiveData. Any other code
                        // queries the order by orderNo, and that answer arrives through
                        // orderPayStatusLiveData.
                        val resultStatus: AliPayResultStatus = gson.fromJson(it.result, AliPayStatusEntity::class.java).alipay_trade_app_pay_response
                        dismissLoading()
                        if (resultStatus.code=="10000"){
                            viewModel.getUserInfo()
                        }else{
                            viewModel.queryOrderInfo(orderData.orderNo)
                        }
                    }else{
                        // This covers every unsuccessful result, not only an explicit cancel.
                        ToastHelper.showToast(this@MemberCenterActivity,"取消支付~",1)
                    }

                }
            }

            // Any non-null order status closes the screen; its contents are only logged.
            orderPayStatusLiveData.collectLastWithLifecycle(lifecycle){
                if(it==null)return@collectLastWithLifecycle
                AdLogger.log("AliPayUtil","payStatus:${it}")

                finish()
            }
        }

        // The benefits grid comes from a fixed list, so it fills without waiting for any network
        // reply.
        quanyiAdapter.submitList(TabProvider.INSTANCE.vipItems)

    }

    override fun initView(savedInstanceState: Bundle?) {
        // The 10dp gap is converted to pixels with the system display metrics; at density 3 this
        // gives 30px.
        binding.rvVipPackage.layoutManager = GridLayoutManager(mContext, 2)
        binding.rvVipPackage.addItemDecoration(
            GridSpaceItemDecoration(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).roundToInt(),
                false
            )
        )
        binding.rvVipPackage.adapter = vipPackageAdapter
        vipPackageAdapter.setOnItemClickListener(
            this::onVipPackageItemClicked
        )
        binding.rvQuanyi.layoutManager = GridLayoutManager(mContext, 4)
        binding.rvQuanyi.addItemDecoration(
            GridSpaceItemDecoration(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).roundToInt(),
                false
            )
        )
        binding.rvQuanyi.adapter = quanyiAdapter

        // The 800 ms debounce stops a double tap from submitting the same package twice.
        binding.tvOpenVip.setDebouncedClickListener(800L, this::onOpenVipClicked)


        // The request starts after the adapter is attached, so the first emission lands in a grid
        // that can show it.
        viewModel.vipPackage()

        binding.acivBack.setDebouncedClickListener{
            finish()
        }
    }

    override fun onWindowInsetsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // 打印导航栏高度
        AdLogger.log("initView","navigationBarHeight:${bottom}")

        // 设置状态栏高度
        val statusBarHeight = ViewUtils.getStatusBarHeight(mContext)
        val layoutParams = binding.viewStatusBar.layoutParams as LinearLayout.LayoutParams
        // The spacer's height is the status bar height plus 10dp; with a 24px bar at density 3
        // that is 24 + 30 = 54px. The bottom inset is only logged.
        layoutParams.height = statusBarHeight + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).roundToInt()
        binding.viewStatusBar.layoutParams = layoutParams
    }

    override fun onDestroy() {
        // 确保页面销毁时关闭弹窗，防止内存泄漏
        dismissLoading()
        loadingDialog = null // 帮助垃圾回收
        super.onDestroy()
    }




}
