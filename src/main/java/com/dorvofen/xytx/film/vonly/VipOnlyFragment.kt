/*
 * Shows a searchable, paged list of VIP-only film entries, with a cover image laid over it for
 * users whose vipFlag is not 1. onInitView wires up the list, the search inputs, the paging
 * callbacks and the observers. Every list request goes through loadData, which sends searchKeyword
 * and RefreshHelper's page and pageSize to the view model; results come back through vipLive into
 * refreshHelper.setData. Pay events trigger a user-info reload, and its userLive result toggles
 * the cover and reloads the list for VIP users. Row child clicks either copy an entry's
 * sourceUrl01 or open it in a browser.
 */
package com.dorvofen.xytx.film.vonly

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvofen.xytx.film.bean.VipOnlyDataEntity
import com.dorvofen.xytx.film.databinding.FragmentVipOnlyBinding
import com.dorvofen.xytx.film.me.activity.MemberCenterActivity
import com.dorvofen.xytx.film.vonly.adapter.VipOnlyAdapter
import com.dorvofen.xytx.film.vonly.vm.VipOnlyVM
import app.ads.AdLogger
import app.ads.PayCommand
import app.ads.AppHolder
import app.ads.BaseListAdapter
import app.ads.CommandChannels
import app.ads.InjectableVMFragment
import app.ads.OpenVipDialog
import app.ads.PagingCallback
import app.ads.RefreshHelper
import app.ads.SpaceItemDecoration
import app.ads.ToastHelper
import app.ads.ViewIds
import app.ads.ViewUtils
import app.ads.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.dradanix.ioliya.base.ext.collectWithLifecycle

@AndroidEntryPoint
class VipOnlyFragment : InjectableVMFragment<VipOnlyVM, FragmentVipOnlyBinding>() {
    override fun onInitView() {
        initStatusBar()
        val userInfo = AppHolder.getInstance().userInfo
        // Uses the cached user info for the first cover state, so a null userInfo is treated as
        // non-VIP and the cover is shown.
        if (userInfo?.vipFlag == 1) {
            binding.ivCover.visibility = View.GONE
        } else {
            binding.ivCover.visibility = View.VISIBLE
        }
        binding.rvVipContent.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.rvVipContent.addItemDecoration(
            SpaceItemDecoration(
                mContext,
                10,
                10,
                10
            )
        )
        // This first access creates the lazy adapter; refreshHelper lazily captures the same
        // instance, so both work on one adapter.
        binding.rvVipContent.adapter = adapter
        // Child clicks on tv_copy copy the row's link, and clicks on tv_invitation open the link
        // in a browser.
        adapter.setOnChildClickListener(
            ViewIds.tv_copy
        ) { quickAdapter, view, position -> onCopyClick(quickAdapter, view, position) }
        adapter.setOnChildClickListener(
            ViewIds.tv_invitation
        ) { quickAdapter, view, position -> openSourceUrl(quickAdapter, view, position) }
        // 搜索输入和搜索点击
        binding.etSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Only a completely empty field resets the search: the keyword is cleared,
                    // paging returns to page 1 and the unfiltered list reloads. Text that is only
                    // spaces does not trigger this.
                    if (s.toString() == "") {
                        searchKeyword = ""
                        refreshHelper.setPage(1)
                        loadData()
                    }
                }
            }
        )
        binding.tvSearch.setDebouncedClickListener { view -> onSearchClick(view) }
        binding.etSearch.setOnEditorActionListener { view, i, event ->
            onSearchAction(
                view,
                i,
                event
            )
        }
        // 刷新加载更多
        refreshHelper.listener = object : PagingCallback {
            // Refresh and load-more both call loadData, so the page that is requested depends only
            // on refreshHelper.page at that moment.
            override fun onRefresh() {
                loadData()
            }

            override fun onLoadMore() {
                loadData()
            }
        }
        viewModel.vipLive.collectWithLifecycle(lifecycle) { vipOnly ->
            if (vipOnly == null) return@collectWithLifecycle
            // A null emission or null data is ignored, so the list keeps its previous contents.
            vipOnly.data?.let { refreshHelper.setData(it) }
        }
        viewModel.userLive.collectWithLifecycle(lifecycle) { userInfo ->
            if (userInfo == null) return@collectWithLifecycle
            userInfo.data?.let {
                // VIP users get a reload with the current keyword and page. Non-VIP users only see
                // the cover again, and the list that is already loaded stays underneath it.
                if (it.vipFlag == 1) {
                    viewModel.loadVipData(searchKeyword, refreshHelper.page, refreshHelper.pageSize)
                    binding.ivCover.visibility = View.GONE
                } else {
                    binding.ivCover.visibility = View.VISIBLE
                }
            }
        }
        // This collector runs in the fragment's lifecycleScope, so it lives as long as the
        // fragment rather than the view.
        lifecycleScope.launch {
            appEventHubs.payCommands.events
                .filterIsInstance<PayCommand.PayEvent>()
                .collect { command ->
                    AdLogger.d("commands", command.commands)
                    // Any PayEvent on the pay channel reloads user info, whatever its content. Its
                    // result arrives through userLive.
                    refreshUserInfo()
                }
        }
        // VIP开通提示
        binding.ivCover.setDebouncedClickListener { show -> showOpenVipDialog(show) }
    }

    /**
     * 注入
     */
    @Inject
    lateinit var appEventHubs: CommandChannels

    override val viewModel: VipOnlyVM by viewModels()


    // 列表
    private val refreshHelper by lazy {
        // Needs binding.refreshLayout, so this must first be touched after the view binding
        // exists; in onInitView that happens when the listener is assigned.
        RefreshHelper(
            adapter,
            binding.refreshLayout
        )
    }
    private val adapter: VipOnlyAdapter by lazy { VipOnlyAdapter(mContext) }

    // 搜索关键字
    private var searchKeyword: String = ""

    // 初始化状态栏
    private fun initStatusBar() {
        val height = ViewUtils.getStatusBarHeight(mContext)
        AdLogger.d("initStatus", "initStatus:$height")
        // The cast assumes the status bar view sits inside a LinearLayout. Setting the view's
        // height to the status bar height pushes the content below the status bar.
        val layoutParams = binding.viewStatusBar.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = height
        binding.viewStatusBar.setLayoutParams(layoutParams)
    }

    // 加载数据
    override fun loadData() {
        // Used by search, clearing the field, refresh, load-more and the VIP branch of userLive.
        // Each call reads the current keyword and page together.
        viewModel.loadVipData(searchKeyword, refreshHelper.page, refreshHelper.pageSize)
    }

    // 刷新用户信息
    private fun refreshUserInfo() {
        viewModel.loadUserInfo()
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard(view: View) {
        val imm = view.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // 点击搜索按钮
    private fun onSearchClick(view: TextView) {
        // searchKeyword is assigned before the empty check, so an empty submit leaves it as ""
        // without reloading. The next refresh then loads unfiltered results.
        searchKeyword = binding.etSearch.text.toString().trim()
        if (searchKeyword.isEmpty()) {
            ToastHelper.showTimeoutTip(this@VipOnlyFragment, "请输入影片名称!")
            return
        }
        hideKeyboard(binding.tvSearch)
        refreshHelper.setPage(1)
        loadData()
    }

    // 点击键盘搜索
    private fun onSearchAction(view: View, i: Int, event: KeyEvent?): Boolean {
        // Triggers on the IME search action or on an Enter key-down. Unlike onSearchClick, an
        // empty keyword is not rejected here and reloads the unfiltered list. Returning true
        // consumes the event.
        if (i == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
                    && event.action == KeyEvent.ACTION_DOWN)
        ) {
            refreshHelper.setPage(1)
            hideKeyboard(binding.tvSearch)
            searchKeyword = binding.etSearch.text.toString().trim()
            loadData()
            return true
        }
        return false
    }

    // 点击复制链接
    private fun onCopyClick(quickAdapter: BaseListAdapter<*, *>, view: View, i: Int) {
        // Looks up the tapped row by adapter position and does nothing if that item is null.
        val data = quickAdapter.items[i] as VipOnlyDataEntity? ?: return
        val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("link", data.sourceUrl01)
        // The clip label is "link", and the clip text is the entry's sourceUrl01.
        clipboard.setPrimaryClip(clip)
        if (clip.toString() != "") {
            ToastHelper.showTimeoutTip(this@VipOnlyFragment, "已复制链接")
        }
    }

    // 打开影片地址
    private fun openSourceUrl(quickAdapter: BaseListAdapter<*, *>, view: View, i: Int) {
        val data = quickAdapter.items[i] as VipOnlyDataEntity? ?: return
        openUrl(mContext, data.sourceUrl01)
    }

    // VIP开通
    private fun showOpenVipDialog(view: ImageView) {
        // The dialog's callback casts its argument to String and opens MemberCenterActivity.
        val dialog: Dialog = OpenVipDialog(mContext) { t -> openMemberCenter(t as String) }
        if (!dialog.isShowing()) dialog.show()
    }

    // 打开会员中心
    private fun openMemberCenter(t: String) {
        // Starts the member center with an empty extras bundle.
        val intent = Intent(
            context,
            MemberCenterActivity::class.java
        )
            .putExtras(bundleOf())
        startActivity(intent)
    }

    // 根据地址打开浏览器
    fun openUrl(context: Context, url: String) {
        val webPage: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webPage)
        // CATEGORY_BROWSABLE limits the targets to activities that accept browsable links. If none
        // matches, the ActivityNotFoundException below is caught and a toast is shown instead of
        // crashing.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "没有可用的浏览器", Toast.LENGTH_SHORT).show()
        }
    }
}
