/*
 * Shows the signed-in user's favourite films in a paged vertical list and opens
 * PlayerVideoActivity for a tapped entry. The first load, retry, pull-to-refresh and load-more all
 * call reloadFavorites. It asks OtherShareVM for the page and page size that RefreshHelper tracks.
 * Results come back through the filmList flow and are handed to RefreshHelper, and a refresh
 * result also picks between the content view and the empty view. Errors replace the screen with an
 * error view that shows the message.
 */
package com.dorvofen.xytx.film.me.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvofen.xytx.film.R
import com.dorvofen.xytx.film.bean.CollectionEntity
import com.dorvofen.xytx.film.databinding.ActivityMeCollectionBinding
import com.dorvofen.xytx.film.me.vm.OtherShareVM
import com.dorvofen.xytx.film.player.PlayerVideoActivity
import app.ads.AppHolder
import app.ads.AdLogger
import app.ads.ClickUtils
import common.FavoriteAdapter
import app.ads.PagingCallback
import app.ads.RefreshHelper
import app.ads.SpaceItemDecoration
import app.ads.StateEvent
import dagger.hilt.android.AndroidEntryPoint
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle

/**
 * 功能描述：我的收藏
 */
@AndroidEntryPoint
class MeCollectionActivity :
    BaseViewModelActivity<OtherShareVM, ActivityMeCollectionBinding>() {
    /**
     * Lazy, so the adapter is built and binding.refreshLayout is read only on first use, which
     * happens in initView.
     */
    private val refreshHelper: RefreshHelper by lazy {
        RefreshHelper(
            adapter,
            binding.refreshLayout
        )
    }
    private val adapter: FavoriteAdapter by lazy { FavoriteAdapter(mContext) }
    override val viewModel: OtherShareVM by viewModels()

    override fun onInitialize() {
        super.onInitialize()
        loadingState = true
        needTitleBar = true
    }

    override fun onRetry() {
        reloadFavorites()
    }

    override fun initData() {
        reloadFavorites()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("我的收藏")
        binding.rvVideo.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding.rvVideo.addItemDecoration(SpaceItemDecoration(mContext, 10, 30, 10))
        binding.rvVideo.adapter = adapter
        // The player opens only when ClickUtils.isFastClick returns true for the tapped view's id.
        // The cast throws if the item is not a CollectionEntity. toString() stores a null field as
        // the text "null" instead of leaving the key out.
        adapter.setOnItemClickListener { _, view, position ->
            if (ClickUtils.isFastClick(view.id)) {
                val entity = adapter.getItem(position) as CollectionEntity
                startActivity(
                    Intent(
                        this@MeCollectionActivity,
                        PlayerVideoActivity::class.java
                    ).putExtras(
                        bundleOf(
                            "film_html_link" to entity.targetUrl.toString(),
                            "film_name" to entity.targetTitle.toString(),
                            "film_site_id" to entity.sourceId.toString(),
                        )
                    )
                )
            }

        }
        // Same launch as a row tap, but for the play button inside a row. The click check uses
        // that button's fixed id.
        adapter.setOnChildClickListener(
            R.id.tv_go_player,
        ) { _, _, position ->
            if (ClickUtils.isFastClick(R.id.tv_go_player)) {
                val entity = adapter.getItem(position) as CollectionEntity
                startActivity(
                    Intent(
                        this@MeCollectionActivity,
                        PlayerVideoActivity::class.java
                    ).putExtras(
                        bundleOf(
                            "film_html_link" to entity.targetUrl.toString(),
                            "film_name" to entity.targetTitle.toString(),
                            "film_site_id" to entity.sourceId.toString(),
                        )
                    )
                )
            }
        }
        // Refresh and load-more send the same request, so which page is fetched depends only on
        // the page RefreshHelper reports at that moment.
        refreshHelper.setPagingCallback(object : PagingCallback {
            override fun onRefresh() {
                reloadFavorites()
            }

            override fun onLoadMore() {
                reloadFavorites()
            }
        })
        // Every emission goes to RefreshHelper. The content or empty view is only chosen on a
        // refresh, so an empty load-more page leaves the list showing.
        viewModel.filmList.collectLastWithLifecycle(lifecycle) { info ->
            refreshHelper.setData(info.data)
            if (refreshHelper.isRefreshing()) {
                // A null list or a list of size 0 counts as empty. For example, a refresh that
                // returns 0 favourites shows the empty message.
                if (info.data != null && info.data.size > 0) {
                    AdLogger.log("testList", "testList2")
                    showContent()
                } else {
                    showEmpty(
                        "没有收藏影片",
                        R.drawable.ic_not_data
                    )
                }
            }
        }
    }

    override fun onError(errorInfo: StateEvent.Error) {
        super.onError(errorInfo)
        // the result of this comparison is not used
        errorInfo.tag == "favorite_film"
        showErrorState(errorInfo.message.toString(), R.drawable.ic_net_exception)
    }

    private fun reloadFavorites() {
        // With no user info, no request is sent and the current view stays as it is.
        AppHolder.getApp().userInfo?.let {
            viewModel.getFavorite(it.userId, refreshHelper.getPage(), refreshHelper.getPageSize())
        }
    }
}
