/*
 * Runs an Alipay payment off the main thread and delivers the outcome on the main thread. pay
 * launches a coroutine on the lifecycle's scope, checks with isAlipayInstalled, calls the blocking
 * payV2, then maps its result map into an AliPayResultEntity for onResult.
 */
package com.dorvofen.xytx.film.widget.pay

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.ads.AppHolder
import app.ads.ToastHelper
import com.alipay.sdk.app.PayTask
import com.dorvofen.xytx.film.bean.AliPayResultEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * alipay工具类
 */
object AliPayUtil {
    /**
     * @param onResult 结果回调
     */
    fun pay(
        lifecycle: Lifecycle,
        activity: FragmentActivity,
        orderInfo: String,
        onResult: (AliPayResultEntity) -> Unit
    ) {
        // payV2 blocks, so the work runs on IO; the lifecycle scope cancels it once the lifecycle
        // is destroyed.
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            if (!isAlipayInstalled()) {
                withContext(Dispatchers.Main) {
                    ToastHelper.show(activity, "未安装支付宝~")
                }
                // onResult is never invoked on this path; the caller only sees the toast.
                return@launch
            }

            val payTask = PayTask(activity)

            val resultMap = payTask.payV2(orderInfo, true)

            val resultStatus = resultMap["resultStatus"]
            val result = resultMap["result"]
            val memo = resultMap["memo"]
            //在主线程回调抛数据
            withContext(Dispatchers.Main) {
                val aliPayResultEntity = AliPayResultEntity()
                aliPayResultEntity.result = result ?: ""
                // Only the exact status "9000" marks success; any other value, or a missing key
                // (null), gives false.
                if (resultStatus == "9000") {
                    aliPayResultEntity.success = true
                } else {
                    aliPayResultEntity.success = false
                }
                onResult.invoke(aliPayResultEntity)
            }
        }
    }

    fun isAlipayInstalled(): Boolean {
        return try {
            // getApplicationInfo throws NameNotFoundException for an absent package, which the
            // catch turns into false.
            AppHolder.getApp().packageManager.getApplicationInfo("com.eg.android.AlipayGphone", 0)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

}
