/*
 * Shows the signed-in user's watch history as a paged vertical list and opens the player for a
 * chosen entry. Both pull-to-refresh and load-more call loadHistory, which asks OtherShareVM for
 * the page that RefreshHelper currently tracks. The results come back through the watchHistory
 * state flow and are appended through the same helper. The helper wraps the adapter and the
 * refresh layout, so paging position, list contents and the layout's refresh state all live in one
 * object. Tapping a row or its play button starts PlayerVideoActivity with the entry's link, title
 * and source id.
 */
package com.dorvofen.xytx.film.me.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvofen.xytx.film.bean.WatchHistoryEntity
import com.dorvofen.xytx.film.databinding.ActivityMeCollectionBinding
import com.dorvofen.xytx.film.me.vm.OtherShareVM
import com.dorvofen.xytx.film.player.PlayerVideoActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ads.AdLogger
import app.ads.AppHolder
import app.ads.BaseListAdapter
import app.ads.ClickUtils
import app.ads.DrawableRes
import common.ErrorReporter
import app.ads.PagingCallback
import app.ads.RefreshHelper
import app.ads.SpaceItemDecoration
import app.ads.StateEvent
import app.ads.ViewIds
import app.ads.WatchHistoryAdapter
import org.dradanix.ioliya.base.ext.collectStateWithLifecycle

@AndroidEntryPoint
class WatchHistoryActivity : BaseActivity<OtherShareVM, ActivityMeCollectionBinding>() {
    /**
     * Created lazily because it needs the adapter and the view binding; RefreshHelper keeps page,
     * pageSize and isFirstPage for loadHistory and the collector.
     */
    private val pager: RefreshHelper by lazy { createPager() }
    override val viewModel: OtherShareVM by viewModels()
    val adapter: WatchHistoryAdapter by lazy { createAdapter() }

    override fun onInitialize() {
        super.onInitialize()
        loadingState = true
        needTitleBar = true
    }

    override fun initStatusBar() {
        super.initStatusBar()
        setStatusBarLight(true)
        enableEdgeToEdge()
    }

    override fun initData() {
        loadHistory()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("观看历史")

        // 设置RecyclerView布局
        binding.rvVideo.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.rvVideo.addItemDecoration(SpaceItemDecoration(mContext, 10, 30, 10))

        // Adapter
        adapter.setOnItemClickListener { listener, view, position ->
            onFilmItemClick(listener, view, position)
        }
        adapter.setOnChildClickListener(ViewIds.tv_go_player) { listener, view, position ->
            onPlayerClick(listener, view, position)
        }
        binding.rvVideo.adapter = adapter

        //分页
        pager.setPagingCallback(object : PagingCallback {
            override fun onRefresh() {
                loadHistory()
            }

            override fun onLoadMore() {
                loadHistory()
            }
        })

        // Every emission goes through pager.appendData. Only a first-page result decides between
        // the content view and the empty view, so an empty later page leaves the existing list on
        // screen.
        viewModel.watchHistory.collectStateWithLifecycle(lifecycle) { entity ->
            val list = entity.data
            pager.appendData(list)
            if (pager.isFirstPage) {
                if (list != null && list.isNotEmpty()) {
                    AdLogger.log("testList","testList2");
                    showContent()
                } else {
                    showEmpty("没有收藏影片", DrawableRes.ic_not_data)
                }
            }
        }
    }

    override fun onError(error: StateEvent.Error) {
        super.onError(error)
        // The error code is reported under the "watch_history" tag before the error view replaces
        // the list.
        ErrorReporter.report(error.code, "watch_history")
        showErrorState(error.message.toString(), DrawableRes.ic_net_exception)
    }

    fun loadHistory() {
        // With no userInfo, no request is sent and the screen keeps whatever state it already has.
        AppHolder.getInstance().userInfo?.let { user ->
            viewModel.loadWatchHistory(
                user.userId,
                page = pager.page,
                pager.pageSize
            )
        }
    }

    /**
     * 点击列表项
     */
    fun onFilmItemClick(listener: BaseListAdapter<*, *>, view: View, position: Int) {
        // Navigation goes ahead only when ClickUtils.isFastClick returns true for this view's id.
        if (ClickUtils.isFastClick(view.id)) {
            // The cast assumes that every adapter item is a WatchHistoryEntity.
            val watchHistoryEntity = adapter.getItem(position) as WatchHistoryEntity
            // Calling toString on a null field passes the literal text "null" as the extra value.
            val params =
                bundleOf(
                    "film_html_link" to watchHistoryEntity.videoUrl.toString(),
                    "film_name" to watchHistoryEntity.videoTitle.toString(),
                    "film_site_id" to watchHistoryEntity.sourceId.toString()
                )
            val intent = Intent(this, PlayerVideoActivity::class.java).putExtras(params)
            startActivity(intent)
        }
    }

    /**
     * 点击播放按钮
     */
    fun onPlayerClick(listener: BaseListAdapter<*, *>, view: View, position: Int) {
        // Unlike the row click, this check keys on the fixed button id rather than on the clicked
        // view's id.
        if (ClickUtils.isFastClick(ViewIds.tv_go_player)) {
            val watchHistoryEntity = adapter.getItem(position) as WatchHistoryEntity
            val params =
                bundleOf(
                    "film_html_link" to watchHistoryEntity.videoUrl.toString(),
                    "film_name" to watchHistoryEntity.videoTitle.toString(),
                    "film_site_id" to watchHistoryEntity.sourceId.toString()
                )
            val intent = Intent(this, PlayerVideoActivity::class.java).putExtras(params)
            startActivity(intent)

        }
    }

    fun createPager(): RefreshHelper =
        RefreshHelper(adapter, binding.refreshLayout)

    fun createAdapter(): WatchHistoryAdapter = WatchHistoryAdapter(mContext)


}
