/*
 * Shows a first-launch consent dialog that cannot be cancelled, 80% of the screen wide, whose text
 * links to the user agreement and privacy policy. Callers chain setOnEnterListener,
 * setOnExitListener and setFragmentManager, then call showDialog, which shows nothing unless a
 * manager was set. onViewCreated wires the exit button to dismiss and then run the exit callback.
 * It passes the enter button to the enter callback and fills the tips text from
 * buildAgreementText, whose first pair of links open WebAgreementActivity.
 */
package app.ads

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.button.MaterialButton
import com.dorvofen.xytx.film.R
import com.dorvofen.xytx.film.databinding.DialogFirstLauncherBinding
import com.dorvofen.xytx.film.me.activity.WebAgreementActivity

import android.content.Intent

class FirstLauncherDialog : DialogFragment() {

    private var _binding: DialogFirstLauncherBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    val binding: DialogFirstLauncherBinding get() = _binding!!

    private var onExitListener: (() -> Unit)? = null
    private var onEnterListener: ((DialogFragment, MaterialButton) -> Unit)? = null
    /**
     * Used only by showDialog; it must be set before that call.
     */
    private var fragmentManager: FragmentManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close the dialog, so the user has to pick one of
        // the two buttons.
        isCancelable = false
        // 设置无标题样式
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFirstLauncherBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Clears the binding so the dialog does not hold on to the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 通过 dialog.window 配置布局样式
        dialog?.window?.apply {
            // 清除默认背景（透明背景）
            setBackgroundDrawable(ColorDrawable(0))
            // 取消边距
            decorView.setPadding(0, 0, 0, 0)

            // 动态设置宽高（宽度 80% 屏幕）
            val layoutParams = attributes
            // Width comes from the display width, for example 1080 px * 0.8 = 864 px; height
            // follows the content.
            layoutParams.width = (ScreenUtils.getDisplayMetrics().widthPixels * 0.8f).toInt()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            // Reassigning attributes makes the window apply the edited params.
            attributes = layoutParams
            setDimAmount(0.4f)
        }

        // 业务逻辑（按钮事件、协议文本）
        binding.btnExit.setDebouncedClickListener {
            dismissAllowingStateLoss()
            dismiss()
            // The exit callback runs only after the dialog has been dismissed.
            onExitListener?.invoke()
        }

        binding.btnEnter.setDebouncedClickListener {
            // Enter does not dismiss; the listener receives this dialog and the clicked button and
            // decides what happens next.
            onEnterListener?.invoke(this, it)
        }

        binding.tvPrivacyTips.text = buildAgreementText()
        // A transparent highlight stops a tapped link from showing a colored background.
        binding.tvPrivacyTips.highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        binding.tvPrivacyTips.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Appends two paragraphs, each holding the user agreement and privacy policy names as blue
     * clickable ranges, then the general tips, and returns a snapshot of the text.
     */
    fun buildAgreementText(): SpannedString {
        val builder = SpannableStringBuilder()
        val privacyTips = getString(R.string.agreement_content_tip)
        val userAgreement = getString(R.string.agreement_tips_user)
        val privacyPolicy = getString(R.string.agreement_tips_privacy)

        // 第一段协议
        builder.append(getString(R.string.start))
        builder.append(getString(R.string.start1))

        val printClickSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_3399ff))
        var start = builder.length
        val userAgreementClickSpan = object : ClickableSpan() {
            // Opens the agreement page with app_agreement set to 2; the privacy link below passes
            // 1.
            override fun onClick(widget: View) {
                // 跳转用户协议
                startActivity(
                    Intent(context, WebAgreementActivity::class.java)
                        .putExtras(bundleOf("app_agreement" to 2))
                )
            }
        }
        // Taking start just before the append makes each span cover exactly the inserted name,
        // e.g. length 10 plus a 4-char name gives the range [10, 14).
        start = builder.length
        builder.append(userAgreement)
        // INCLUSIVE_EXCLUSIVE lets text inserted at the start join the span, while text added at
        // the end, such as "和", stays outside it.
        builder.setSpan(userAgreementClickSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(printClickSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append("和")

        // Each link gets its own ForegroundColorSpan, because setting the same span object again
        // moves it instead of adding a second copy.
        val spanPrivacy = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_3399ff))
        start = builder.length
        val privacyPolicyClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 跳转隐私政策
                startActivity(
                    Intent(context, WebAgreementActivity::class.java)
                        .putExtras(bundleOf("app_agreement" to 1))
                )
            }
        }
        start = builder.length
        builder.append(privacyPolicy)
        builder.setSpan(privacyPolicyClickSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(spanPrivacy, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(getString(R.string.start2))

        // 第二段说明
        builder.append(getString(R.string.content1Start))

        val spanPrivacyUser = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_3399ff))
        start = builder.length
        val spanPrivacyUserClick = UserAgreementSpan()
        start = builder.length
        // The second paragraph repeats both names with the same color, using the nested span
        // classes for clicks.
        builder.append(userAgreement)
        builder.setSpan(spanPrivacyUserClick, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(spanPrivacyUser, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append("和")

        val spanPrivacyPolicy = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_3399ff))
        start = builder.length
        val spanPrivacyPolicyClick = PrivacyAgreementSpan()
        start = builder.length
        builder.append(privacyPolicy)
        builder.setSpan(spanPrivacyPolicyClick, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(spanPrivacyPolicy, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(getString(R.string.content1End))
        builder.append(privacyTips)

        // SpannedString copies the text and spans into an object that can no longer be changed.
        return SpannedString(builder)
    }

    /**
     * Each setter stores its value and returns this, so calls can be chained before showDialog.
     */
    fun setOnEnterListener(m: (DialogFragment, MaterialButton) -> Unit): FirstLauncherDialog {
        onEnterListener = m
        return this
    }

    fun setOnExitListener(m: () -> Unit): FirstLauncherDialog {
        onExitListener = m
        return this
    }

    fun setFragmentManager(fm: FragmentManager): FirstLauncherDialog {
        fragmentManager = fm
        return this
    }

    fun showDialog() {
        val m = fragmentManager
        if (m != null) {
            // 避免重复添加，状态已保存时不显示
            if (isAdded || m.isStateSaved) {
                return
            }
            show(m, "FirstLauncherDialog")
        } else {
            // Without a manager the dialog is never shown, and only this log entry records it.
            AdLogger.log("FirstLauncherDialog", "FragmentManager 未设置")
        }
    }

    // 用户协议
    class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
        }
    }

    // 隐私政策
    class PrivacyAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
        }
    }
}
