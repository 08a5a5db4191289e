/*
 * Shows the disclaimer screen: its text is built from three string resources, and the middle part
 * is colored and opens a complaint dialog when tapped, as the complaint button also does. The
 * dialog is created once and reused. Submitted text goes to the view model with the current user's
 * id, and the activity shows a toast when the result is "1" and for each state message.
 */
package com.dorvofen.xytx.film.me.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.dorvofen.xytx.film.R
import com.dorvofen.xytx.film.databinding.ActivityDisclaimerBinding
import com.dorvofen.xytx.film.me.vm.OtherShareVM
import dagger.hilt.android.AndroidEntryPoint
import common.ComplaintDialog
import app.ads.StateEvent
import app.ads.AppHolder.app
import app.ads.ToastHelper
import app.ads.setDebouncedClickListener
import org.dradanix.ioliya.base.ext.collectWithLifecycle

@AndroidEntryPoint
class DisclaimerActivity : BaseMeVmActivity<OtherShareVM, ActivityDisclaimerBinding>() {

    private val shareViewModel by viewModels<OtherShareVM>()

    override fun onInitialize() {
        super.onInitialize()
        needTitleBar = true
    }

    override fun initStatusBar() {
        super.initStatusBar()
        setStatusBarLight(true)
    }

    override val viewModel: OtherShareVM get() = shareViewModel

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("免责声明")

        val tvContent = binding.tvContent
        // 创建一个SpannableStringBuilder来构建我们的文本
        val builder = SpannableStringBuilder()
        // 添加第一部分文本
        builder.append(resources.getString(R.string.disclaimer_content_start))
        // 添加带有前景色的文本
        val color = ContextCompat.getColor(mContext, R.color.red_checked_color)
        // One color span instance is applied once, to the middle text only.
        val foregroundColorSpan = ForegroundColorSpan(color)
        // Captured before the middle string is appended, so it equals clickStartIndex and both
        // spans cover exactly that string.
        val startIndex = builder.length
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 处理点击事件
                showComplaintDialog()
            }

            // Keeps the base drawing state but turns off the default link underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false // 确保下划线被禁用
            }
        }
        // 插入可以点击的内容
        val clickStartIndex = builder.length
        builder.append(resources.getString(R.string.disclaimer_content_center))
        // The end is exclusive, so the end text appended later does not join this span; the color
        // span below uses the same flag for the same reason.
        builder.setSpan(
            clickableSpan, clickStartIndex, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 使用setSpan()方法将颜色span应用到startIndex和末尾之间的文本上
        builder.setSpan(foregroundColorSpan, startIndex, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 添加第三部分文本
        builder.append(resources.getString(R.string.disclaimer_content_end))
        // Wraps the builder in an immutable SpannedString before it is set on the view.
        tvContent.text = SpannedString(builder)
        // A transparent highlight hides the background tint that appears when the clickable text
        // is pressed.
        binding.tvContent.highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod the TextView never sends taps to the ClickableSpan.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()

        binding.tvComplaint.setDebouncedClickListener {
            showComplaintDialog()
        }
        // Only the value "1" shows a toast; any other result is ignored.
        viewModel.complaintResult.collectWithLifecycle(lifecycle) {
            if (it == "1") {
                ToastHelper.show(this, "已经收到投诉")
            }
        }
    }

    override fun initListeners() {
    }

    /**
     * Each state message from the view model is shown as a toast after the base handling.
     */
    override fun onStateEvent(value: StateEvent.Message) {
        super.onStateEvent(value)
        ToastHelper.show(this, value.msg.toString())
    }

    private var complaintDialog: ComplaintDialog? = null
    /**
     * The dialog is built on first use and kept, and show is called only when it is not already
     * showing, so repeated taps do not stack dialogs.
     */
    private fun showComplaintDialog() {
        if (complaintDialog == null) {
            complaintDialog = ComplaintDialog(mContext, {
                submitComplaint(it)
            }, {

            })
        }
        if (complaintDialog?.isShowing == false) {
            complaintDialog?.show()
        }
    }

    private fun submitComplaint(complaintContent: String) {
        val userInfo = app.userInfo
        // With no logged-in user the complaint is dropped without any message.
        if (userInfo != null) {
            viewModel.reportComplaint(userInfo.userId, complaintContent)
        }
    }

    /**
     * Dismisses the dialog and drops the reference so it does not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        complaintDialog?.dismiss()
        complaintDialog = null
    }
}
