/*
 * Provides a bottom tab bar made of a divider, a grid RecyclerView of tabs and a spacer of
 * adjustable height, and swaps fragments in a host container as tabs are chosen. The tab items
 * come from TabProvider into TabAdapter, while addTab records the Fragment class, arguments and
 * tag for each position. Clicks, restoreState and addTab all lead into switchTo, which hides the
 * previous fragment, shows or creates the target one and records currentPosition. Bind the
 * activity, FragmentManager and container id through setup, or through bindActivity plus
 * setupContainer, before any switch can take effect; reset drops these references again.
 */
package com.dorvofen.xytx.film.widget.bottombar

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdLogger
import app.ads.AppHolder
import common.Colors
import app.ads.TabAdapter
import app.ads.TabProvider
import com.dorvofen.xytx.film.bean.TabEntity
import java.lang.ref.WeakReference

class BottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The adapter is created lazily, on first access from initViews during init. Its click handler
     * ignores out-of-range positions and taps on the tab that is already current, so no empty
     * fragment transaction is started.
     */
    private val tabAdapterLazy = lazy {
        TabAdapter().also { adapter ->
            adapter.setOnItemClickListener { _, _, position: Int ->
                // 1. 先判断是否有效，以及是不是重复点击
                if (!isValidPosition(position) || position == currentPosition) {
                    return@setOnItemClickListener
                }

                // 2. 先通知 Adapter 更新选中状态
                adapter.selectTab(position)

                // 3. 再进行切换
                switchTo(position)

                // 4. 通知外部监听
                tabSelectListener?.onTabSelected(position)
            }
        }
    }
    private val tabAdapter by tabAdapterLazy
    /**
     * Maps a tab position to its fragment description. A position that has a tab item but no entry
     * can be highlighted, but switchTo then leaves the fragments unchanged.
     */
    private val tabEntities = mutableMapOf<Int, TabEntity>()
    private var tabSelectListener: TabSelectListener? = null
    /**
     * Held weakly so that this view does not keep a destroyed activity alive. isReady treats a
     * cleared reference as not bound.
     */
    private var activityRef: WeakReference<FragmentActivity>? = null
    private var fragmentManager: FragmentManager? = null
    private var containerId = 0
    private var spacerView: View? = null

    /**
     * A value of -1 means no fragment has been shown yet, so switchTo has nothing to hide.
     */
    var currentPosition: Int = -1
        private set

    init {
        orientation = VERTICAL
        initViews()
    }

    fun initViews() {
        // 1. 创建 RecyclerView
        val recyclerView = RecyclerView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            )
            // 使用 GridLayoutManager 平分宽度
            val u = AppHolder.getApp().userInfo
            // When the user's riskFlag is 1, the grid has a single column. Otherwise it has five
            // equal columns.
            if (u?.riskFlag == 1) {
                layoutManager = GridLayoutManager(context, 1)
            } else {
                layoutManager = GridLayoutManager(context, 5)
            }
            adapter = tabAdapter
            overScrollMode = OVER_SCROLL_NEVER
        }
        // Starts with zero height. setBottomViewHeight later sets the real height.
        val spacerView = View(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, 0
            )
        }
        this.spacerView = spacerView
        // 2. 从 TabProvider 获取数据
        val data = TabProvider.INSTANCE.getTabs()
        // An empty provider list leaves the adapter without items, so isValidPosition rejects
        // every position.
        if (data.isNotEmpty()) {
            tabAdapter.submitList(data)
        }

        val divider = View(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1)
            setBackgroundColor(
                ContextCompat.getColor(
                    context, Colors.color_e5e5e5
                )
            )
        }
        // 3. 添加到 BottomView
        addView(divider)
        addView(recyclerView)
        addView(spacerView)
    }

    /**
     * Replaces the spacer's layout params. After reset, spacerView is null and this call does
     * nothing.
     */
    fun setBottomViewHeight(height: Int) {
        spacerView?.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, height
        )
    }

    fun setTabSelectListener(listener: TabSelectListener) {
        tabSelectListener = listener
    }

    // ========== 初始化 ==========
    fun setupContainer(@IdRes id: Int) {
        containerId = id
    }

    /**
     * The order matters. restoreState calls switchTo, which needs the activity and container id
     * bound first. Tabs should already be added through addTab, or the initial switch finds no
     * entity and currentPosition stays unchanged.
     */
    fun setup(activity: FragmentActivity, id: Int, savedInstanceState: Bundle?) {
        bindActivity(activity)
        setupContainer(id)
        restoreState(savedInstanceState)
    }

    fun bindActivity(activity: FragmentActivity) {
        activityRef = WeakReference(activity)
        fragmentManager = activity.supportFragmentManager
    }

    fun isReady(): Boolean {
        return activityRef?.get() != null && fragmentManager != null && containerId != 0
    }

    // ========== 验证 ==========

    fun isValidPosition(position: Int): Boolean {
        // For example, with 5 items the valid positions are 0 to 4.
        return position in 0 until tabAdapter.itemCount
    }

    // ========== Tab 管理 ==========
    fun addTab(
        position: Int, fragmentClass: Class<out Fragment>, args: Bundle? = null, tag: String = "tab_$position"
    ) {
        // Negative positions are ignored. By default, position 3 gets the tag "tab_3". switchTo
        // looks fragments up by this tag, so a fragment restored by the FragmentManager is reused
        // instead of added twice.
        if (position >= 0) {
            tabEntities[position] = TabEntity(fragmentClass, args, tag)
            // 如果这个 tab 是 currentPosition 且已就绪，立刻 switchTo
            if (position == currentPosition && isReady()) {
                switchTo(position)
            }
        }
    }

    // ========== 状态保存与恢复 ==========
    fun saveState(outState: Bundle) {
        outState.putInt("STATE_CURRENT_POSITION", currentPosition)
    }

    fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            currentPosition = it.getInt("STATE_CURRENT_POSITION", 0)
            AdLogger.log("savedInstanceState", "savedInstanceState:$currentPosition")
        }
        // With a saved value of 2 and five items, tab 2 is highlighted and shown. Without a
        // bundle, currentPosition is still -1, so the first tab is used.
        if (isValidPosition(currentPosition)) {
            tabAdapter.selectTab(currentPosition)
            switchTo(currentPosition)
        } else if (tabAdapter.itemCount > 0) {
            tabAdapter.selectTab(0)
            switchTo(0)
        }
    }

    // ========== 核心切换 ==========
    fun switchTo(position: Int) {
        // Both checks are made before a transaction is started, so calls made before binding or
        // with bad positions do nothing.
        if (!isReady() || !isValidPosition(position)) {
            return
        }

        val activity = activityRef?.get() ?: return
        val fm = fragmentManager ?: return
        val transaction = fm.beginTransaction()
        transaction.setReorderingAllowed(true)
        try {
            // 1. 隐藏原来的 Fragment
            if (currentPosition != -1 && currentPosition != position) {
                tabEntities[currentPosition]?.let { oldEntity ->
                    val oldFragment = fm.findFragmentByTag(oldEntity.tag)
                    if (oldFragment != null) {
                        transaction.hide(oldFragment)
                        // 将生命周期降级到 STARTED（Fragment 仍然活跃，但不可见）
                        transaction.setMaxLifecycle(oldFragment, Lifecycle.State.STARTED)
                    }
                }
            }

            // 2. 显示目标 Fragment（已存在则 show，否则创建并 add）
            val targetEntity = tabEntities[position] ?: return
            // Reuses the fragment under the entity's tag if it exists. Otherwise the
            // FragmentManager's factory instantiates the class by name, the stored args are
            // attached, and the fragment is added to the container.
            val targetFragment = fm.findFragmentByTag(targetEntity.tag)?.also { transaction.show(it) } ?: run {
                fm.fragmentFactory.instantiate(activity.classLoader, targetEntity.fragmentClass.name).apply {
                    targetEntity.args?.let { arguments = it }
                }.also { newFragment: Fragment ->
                    transaction.add(containerId, newFragment, targetEntity.tag)
                }
            }
            transaction.setMaxLifecycle(targetFragment, Lifecycle.State.RESUMED)
            // currentPosition is updated only once a target entity was found, so a failed lookup
            // keeps the old tab as current.
            currentPosition = position
            tabAdapter.selectTab(position)
            // commit() throws once the FragmentManager has saved its state. After that point, the
            // transaction is committed allowing state loss.
            if (fm.isStateSaved) {
                transaction.commitAllowingStateLoss()
            } else {
                transaction.commit()
            }
        } catch (e: Exception) {
            // Commits whatever operations were queued before the exception, then reports it
            // through onSwitchError, which has an empty body here.
            transaction.commitAllowingStateLoss()
            onSwitchError(position, e)
        }
    }

    // ========== 错误处理 ==========
    fun onSwitchError(position: Int, exception: Exception) {
        // 默认什么都不做
    }

    // ========== 清理 ==========
    fun reset() {
        // After reset, isReady is false and switchTo does nothing until bindActivity is called
        // again. containerId and currentPosition are kept.
        tabSelectListener = null
        activityRef?.clear()
        activityRef = null
        fragmentManager = null
        spacerView = null
        tabEntities.clear()
    }

    fun detach() {
        reset()
    }

    // ========== 点击监听回调 ==========
    fun interface TabSelectListener {
        fun onTabSelected(position: Int)
    }
}
