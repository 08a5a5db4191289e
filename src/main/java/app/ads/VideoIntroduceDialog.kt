/*
 * Shows a bottom sheet with a film's name, category, actors, area, year and description, and sizes
 * the sheet to fill the screen below the activity's video container. onViewCreated fills the text
 * views from filmInfo and puts a 未知 placeholder in place of empty fields, then wires the close
 * icon to dismiss. onStart then finds the dialog's sheet frame and waits for the anchor view's
 * layout if it is still pending. It then gives both the frame and its BottomSheetBehavior the same
 * computed height. The window is made full width, pinned to the bottom and transparent.
 */
package app.ads

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.view.updateLayoutParams

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorvofen.xytx.film.R
import com.dorvofen.xytx.film.bean.FilmIntroduceEntity
import com.dorvofen.xytx.film.databinding.DialogVideoIntroduceBinding

class VideoIntroduceDialog(
    val videoName: String? = null,
    val filmInfo: FilmIntroduceEntity? = null
) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView. Reading it before then throws because it is lateinit.
     */
    lateinit var binding: DialogVideoIntroduceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the root becomes the sheet's content.
        binding = DialogVideoIntroduceBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because by then the dialog, its window and the sheet frame holding the
        // content exist.
        setupDialogWindow()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no filmInfo, the view stays as inflated: no text is set and the close icon gets no
        // listener.
        if (filmInfo == null) {
            return
        }
        binding.tvVideoName.text = videoName.toString()

        // Only an exactly empty value gets the placeholder. For example, type "动作" shows 类型:动作,
        // while "" shows 类型:未知.
        if (filmInfo.type == ""){
            binding.tvCategory.text = "类型:未知"
        }else{
            binding.tvCategory.text = "类型:${filmInfo.type}"
        }
        // Actors and description have no label prefix, unlike type, area and year.
        if (filmInfo.actors == ""){
            binding.tvActorContent.text = "未知"
        }else{
            binding.tvActorContent.text = "${filmInfo.actors }"
        }
        if (filmInfo.area == ""){
            binding.tvArea.text = "地区:未知"
        }else{
            binding.tvArea.text = "地区:${filmInfo.area}"
        }
        if (filmInfo.year == ""){
            binding.tvTime.text = "时间:未知"
        }else{
            binding.tvTime.text = "时间:${filmInfo.year}"
        }
        if (filmInfo.description == ""){
            binding.tvDialogContent.text = "未知"
        }else{
            binding.tvDialogContent.text = "${filmInfo.description }"
        }
        binding.ivClose.setOnClickListener { onCloseClick(it) }
    }
    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * 配置弹窗Window，适配布局大小和样式
     */
    private fun setupDialogWindow() {
        // Returns silently when the dialog is not a BottomSheetDialog or the Material sheet frame
        // is missing, which also skips the styling below.
        val dialog = dialog as? BottomSheetDialog ?: return
        val bottomSheet = dialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        ) ?: return
        // The anchor is looked up in the host activity's layout. When that layout has no such
        // view, the height step is skipped and only the styling below applies.
        val anchorView = requireActivity().findViewById<View>(R.id.fl_video_container)

        // 动态设置 bottomSheet 高度
        if (anchorView != null) {
            // A nonzero height means the anchor has been measured, so its screen position can be
            // read now.
            if (anchorView.height != 0) {
                adjustSheetHeight(bottomSheet, anchorView)
            } else {
                // 关键：添加布局监听器，等待 anchorView 完成布局后再计算高度
                if (anchorView.isLaidOut && !anchorView.isLayoutRequested) {
                    // 已布局完成，直接计算
                    onAnchorLayout(bottomSheet, anchorView)
                } else {
                    // 布局未完成，添加监听器等待
                    anchorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        // Runs on the anchor's next layout pass. The listener removes itself
                        // first, so later layouts do not resize the sheet again.
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            view.removeOnLayoutChangeListener(this) // 移除监听器（避免多次回调）
                            onAnchorLayout(bottomSheet, view) // view 是 anchorView
                        }
                    })
                }
            }
        }
        // The sheet frame and the window are both transparent, so only the inflated layout's own
        // background is visible.
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)

        dialog.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    // 布局完成后的回调处理
    private fun onAnchorLayout(bottomSheet: FrameLayout, anchorView: View) {
        adjustSheetHeight(bottomSheet, anchorView) // 执行高度调整逻辑
    }

    /**
     * 动态调整 bottomSheet 高度（从 anchorView 底部到屏幕底部）
     */
    private fun adjustSheetHeight(bottomSheet: FrameLayout, anchorView: View) {
        // 1. 获取 anchorView 在屏幕上的坐标（相对于屏幕顶部）
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        // Example: an anchor whose top is at 100 and whose height is 600 has its bottom at 700. On
        // a 2000-pixel screen, the target height is then 1300.
        val anchorBottomY = location[1] + anchorView.height // anchorView 底部在屏幕上的 Y 坐标

        // 2. 获取屏幕总高度
        val screenHeight = resources.displayMetrics.heightPixels

        // 3. 计算目标高度 = 屏幕高度 - anchorView 底部坐标（避免负数）
        val targetHeight = (screenHeight - anchorBottomY).coerceAtLeast(0)

        // 4. 动态设置 bottomSheet 高度（直接修改布局参数）
        bottomSheet.updateLayoutParams {
            // Fixing the frame's layout height makes the sheet's content area exactly the target
            // size.
            height = targetHeight
        }

        // 5. 同步配置 BottomSheetBehavior（两项高度均设为目标高度，状态值为 3）
        BottomSheetBehavior.from(bottomSheet).apply {
            isDraggable = true
            isHideable = true
            skipCollapsed = true
            // Peek and max heights both equal the target, so the collapsed size and the full size
            // are the same. With skipCollapsed and isHideable set, a downward drag hides the sheet
            // instead of stopping at a peek.
            peekHeight = targetHeight
            maxHeight = targetHeight
            state = 3
        }
    }

    companion object
}
