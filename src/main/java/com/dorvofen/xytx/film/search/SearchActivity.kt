/*
 * Runs a film search screen: the user types a keyword, picks a search type and a site, and sees
 * the results SearchVM returns. initData asks the view model for sites, and the siteLive collector
 * fills the horizontal source list, selects the first site and runs a first search. searchVideo
 * sends the request through searchThirdSite, and the resultLive collector closes the loading
 * dialog and either fills the result list or shows the empty state. The fields searchKeywords,
 * siteId, siteSearchUrl and siteTitle are shared state: the keyword and source-change paths write
 * them, and searchVideo and goToPlayer read them. Changing the site, picking the advanced type and
 * opening a result each go through a SearchTipDialog first.
 */
package com.dorvofen.xytx.film.search

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvofen.xytx.film.bean.SearchResultEntity
import com.dorvofen.xytx.film.bean.SearchTypeEntity
import com.dorvofen.xytx.film.databinding.ActivitySearchBinding
import com.dorvofen.xytx.film.player.PlayerVideoActivity
import com.dorvofen.xytx.film.search.vm.SearchVM
import dagger.hilt.android.AndroidEntryPoint
import app.ads.AppHolder
import app.ads.StateEvent
import app.ads.ClickUtils
import app.ads.DimensionUtil
import app.ads.LoadingDialog
import app.ads.AdLogger
import app.ads.R
import app.ads.SearchEmptyStateView
import app.ads.SearchResultAdapter
import app.ads.SearchSiteSourceAdapter
import app.ads.SearchTipDialog
import app.ads.SearchTypeAdapter
import app.ads.SearchTypeSelectListener
import app.ads.SpacingItemDecoration
import app.ads.SpaceItemDecoration
import app.ads.StateLayoutHelper
import app.ads.ToastHelper
import app.ads.ViewClickListener
import app.ads.ViewUtils
import app.ads.setDebouncedClickListener
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle
import org.dradanix.ioliya.base.ext.collectWithLifecycle

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity<SearchVM, ActivitySearchBinding>() {

    /**
     * Switches the result list between content and the empty view registered in initView. It stays
     * null until initView runs, which is why every use is a safe call.
     */
    private var searchVideoAdapter: StateLayoutHelper? = null

    /**
     * Created on the first showLoadingDialog call and reused after that; onDestroy drops it.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * The ordinary type is stored at once, but the advanced type is stored only from the reward-ad
     * callback in onItemSelected.
     */
    private var selectedSearchType: SearchTypeEntity? = null

    /**
     * Holds the site list and the selected index that the siteLive collector, a source tap and
     * switchSourceUi all read and move.
     */
    private val sourceAdapter by lazy {
        SearchSiteSourceAdapter(mContext)
    }
    private val resultAdapter by lazy {
        SearchResultAdapter(mContext)
    }

    /**
     * A value of "-1" means no search should run, and an empty value makes searchVideo show a
     * toast instead.
     */
    private var searchKeywords: String = ""
    private var filmId: String = ""
    /**
     * Stays -1 until a site is chosen, and searchVideo sends nothing while it is -1, for example
     * before siteLive delivers a non-empty list.
     */
    private var siteId: Int = -1
    private var siteSearchUrl: String = ""
    private var siteTitle: String = ""

    /**
     * The entries type 1 and type 2 feed the spinner, and onItemSelected gates type 2 behind a
     * reward ad.
     */
    val searchTypes: List<SearchTypeEntity> =
        listOf(
            SearchTypeEntity(1, "普通"),
            SearchTypeEntity(2, "高级")
        )

    override val viewModel: SearchVM by viewModels()

    /**
     * The sites loaded here reach the screen through the siteLive collector set up in initView.
     */
    override fun initData() {
        viewModel.loadSite()
    }


    override fun initView(savedInstanceState: Bundle?) {
        searchVideoAdapter =
            StateLayoutHelper(binding.rvSearchVideo).apply {
                registerDelegates(SearchEmptyStateView())
            }
        // Handles the switch-source button in the empty state. It acts only once sites are loaded,
        // and only the lambda that calls switchSourceUi changes the source; the error lambda just
        // logs its code and message.
        searchVideoAdapter?.setListener(object : ViewClickListener {
            override fun onClick(viewId: View) {
                if (viewId.id == R.id.tv_switch_source) {
                    AdLogger.d("onReloadListener", "切换源")
                    if (sourceAdapter.getData().isNotEmpty()) {
                        SearchTipDialog(
                            mContext,
                            "来源不易，需要观看视频即可解锁此来源",
                            {
                                showRewardAd(0, "1", {}, {
                                    switchSourceUi()
                                }, {}, { code, msg ->
                                    AdLogger.d("onReloadListener", "rewardAd error: $code $msg")
                                })
                            },
                            {
                                // The dialog's second lambda passes the value it receives to
                                // showBanner, so the banner shows inside the dialog.
                                showBanner(it, "9", {}, { _, _ -> })
                            }).show()
                    }
                }
            }
        })

        searchKeywords = intent.getStringExtra("search_keywords") ?: ""
        filmId = intent.getStringExtra("film_id") ?: ""
        // A "-1" keyword is kept out of the field but stays in searchKeywords, so the automatic
        // search after the sites arrive returns early in searchVideo.
        if (searchKeywords != "" && searchKeywords != "-1") {
            binding.etSearch.setText(searchKeywords)
        }
        // 2.设置Adapter
        val sourceSpinnerAdapter = SearchTypeAdapter(binding.spinnerView)
        binding.spinnerView.setIsFocusable(true)
        sourceSpinnerAdapter.setClickListener(object : SearchTypeSelectListener {
            override fun onItemSelected(position: Int, item: SearchTypeEntity) {
                // The advanced search type is unlocked by watching a reward ad
                if (item.type == 2) {
                    SearchTipDialog(
                        mContext,
                        "浏览完成激励视频解锁高级搜索，全网快速搜索您想要的影片",
                        {
                            showRewardAd(1, "1", {}, {
                                AdLogger.d("searchSpinnerAdapter", "searchSpinnerAdapter:${item.name}")
                                selectedSearchType = item
                                sourceSpinnerAdapter.notifyItemSelected(position)
                            }, {}, { _, _ -> })
                        },
                        {
                            showBanner(it, "9", {}, { _, _ -> })
                        }).show()
                    // Returning here leaves the selection unchanged until the ad callback runs, so
                    // closing the dialog keeps the previous type.
                    return
                }
                selectedSearchType = item
                sourceSpinnerAdapter.notifyItemSelected(position)
            }
        })
        binding.spinnerView.setSpinnerAdapter(sourceSpinnerAdapter)

        // 1.设置Spinner下拉数据源
        binding.spinnerView.setItems(searchTypes)
        binding.rvSource.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        // Without this guard, a second initView pass on the same RecyclerView would add another
        // decoration and double the gaps.
        if (binding.rvSource.itemDecorationCount == 0) {
            binding.rvSource.addItemDecoration(
                SpacingItemDecoration(
                    DimensionUtil.pxToDp(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f, Resources.getSystem().displayMetrics
                        )
                    ),
                    DimensionUtil.pxToDp(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            5f, Resources.getSystem().displayMetrics
                        )
                    )
                )
            )
        }
        binding.rvSource.adapter = sourceAdapter
        // A tap on the already selected site does nothing. For any other site, the item is
        // captured now and applied only after the reward ad. For example, with three sites and a
        // tap on index 2, a finished ad sets the site fields, moves the selection to 2 and
        // searches again with the current keyword.
        sourceAdapter.setDiffCallback { adapter, view, position ->
            if (position == sourceAdapter.getSelectedIndex()) return@setDiffCallback
            val site = sourceAdapter.getItem(position)
            SearchTipDialog(
                mContext,
                "来源不易，需要观看视频即可解锁此来源",
                {
                    showRewardAd(0, "1", {}, {
                        // The list can be replaced by a new siteLive emission while the ad plays,
                        // so the index is checked again before it is applied.
                        if (position >= 0 && position < sourceAdapter.getData().size) {
                            siteId = site.id
                            siteSearchUrl = site.searchUrl
                            siteTitle = site.title
                            sourceAdapter.setSelectedIndex(position)
                            binding.rvSource.scrollToPosition(position)
                            searchVideo()
                        }
                    }, {}, { code, msg ->
                        AdLogger.d("onReloadListener", "rewardAd error: $code $msg")
                    })
                },
                {
                    showBanner(it, "9", {}, { _, _ -> })
                }).show()
        }
        binding.rvSearchVideo.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.rvSearchVideo.addItemDecoration(
            SpaceItemDecoration(
                mContext,
                10,
                30,
                10
            )
        )
        binding.rvSearchVideo.adapter = resultAdapter
        // Row taps and taps on the tv_go_player child share this flow. The dialog opens only when
        // ClickUtils.isFastClick(view.id) returns true, and its first lambda opens the player for
        // the tapped item.
        resultAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick(view.id)) {
                SearchTipDialog(mContext, "", {
                    goToPlayer(resultAdapter.getItem(position) as SearchResultEntity)
                }, {
                    showBanner(it, "9", {}, { _, _ -> })
                }).show()
            }
        }
        resultAdapter.setOnChildClickListener(R.id.tv_go_player) { adapter, view, position ->
            if (ClickUtils.isFastClick(view.id)) {
                SearchTipDialog(mContext, "", {
                    goToPlayer(resultAdapter.getItem(position) as SearchResultEntity)
                }, {
                    showBanner(it, "9", {}, { _, _ -> })
                }).show()
            }
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        val flBannerContainer: FrameLayout = binding.flBannerContainer
        showBanner(flBannerContainer, "8", {}, { _, _ -> })

        // Empty input is dropped here without a toast. The keyboard path below passes empty text
        // on to searchVideo, which shows the toast instead.
        binding.tvSearch.setDebouncedClickListener {
            searchKeywords = binding.etSearch.text.toString()
            if (searchKeywords == "") {
                return@setDebouncedClickListener
            }
            hideKeyboard(binding.etSearch)
            searchVideo()
        }
        // Accepts both the IME search action and a hardware Enter key-down, and returns true to
        // consume them. An Enter key-up and any other action return false, so the default handling
        // applies.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeywords = binding.etSearch.text.toString()
                searchVideo()
                hideKeyboard(binding.etSearch)
                true
            } else if (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                searchKeywords = binding.etSearch.text.toString()
                searchVideo()
                hideKeyboard(binding.etSearch)
                true
            } else {
                false
            }
        }

        // An empty list only closes the loading dialog and keeps the previous site fields. A
        // non-empty list replaces the adapter items, resets the selection to index 0 and searches
        // again, even if a site had been picked by hand.
        viewModel.siteLive.collectLastWithLifecycle(lifecycle) { siteList ->
            if (siteList.isEmpty()) {
                dismissLoading()
                return@collectLastWithLifecycle
            }
            sourceAdapter.setItems(siteList)
            if (siteList.isNotEmpty()) {
                siteId = siteList[0].id
                siteSearchUrl = siteList[0].searchUrl
                siteTitle = siteList[0].title
                sourceAdapter.getItem(0)
                sourceAdapter.setSelectedIndex(0)
                searchVideo()
            }
        }
        // Every emission closes the loading dialog first, including a null one, so a failed or
        // empty response never leaves it showing.
        viewModel.resultLive.collectWithLifecycle(lifecycle) { data ->
            dismissLoading()
            if (data == null) return@collectWithLifecycle
            if (data.data == null) return@collectWithLifecycle
            AdLogger.d("searchResult", "searchResult:$data")
            // Zero results show the empty state, and its switch-source button leads to
            // switchSourceUi.
            if (data.data!!.size <= 0) {
                showEmptyTip("没有搜索该影片!", R.drawable.ic_search_not_data)
                return@collectWithLifecycle
            }
            searchVideoAdapter?.showContent()
            // The source name is set before the list is submitted, so the new rows show the title
            // of the site that was actually searched.
            resultAdapter.setSourceName(siteTitle)
            resultAdapter.submitList(data.data)
        }
    }

    /**
     * Pushes the search bar below the top inset: a top value of 72 px becomes a topMargin of 72.
     */
    override fun onWindowInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {

        WindowCompat.getInsetsController(window, window.decorView)
        AdLogger.d("initView", "topbar:$top");
        binding.rlSearch.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = top
        }
    }


    override fun setWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.white))
    }


    /**
     * Any base event that ends a request also closes the loading dialog, so an error event does not
     * leave it spinning; the Completed event a request starts with leaves it showing.
     */
    override fun onEvent(event: StateEvent.Event) {
        super.onEvent(event)
        if (event !is StateEvent.Completed) dismissLoading()
    }

    /**
     * siteId is sent as a string, and film_id is the value that came in with the launching intent,
     * not one taken from the result.
     */
    fun goToPlayer(item: SearchResultEntity) {
        val intent = Intent(this, PlayerVideoActivity::class.java)
        val bundle = bundleOf(
            "film_html_link" to item.detailLink.toString(),
            "film_id" to filmId,
            "film_name" to item.name.toString(),
            "film_site_id" to siteId.toString()
        )
        intent.putExtras(bundle)
        startActivity(intent)
    }


    /**
     * The keyboard is hidden through the view's window token, so this only works while that view
     * is attached.
     */
    fun hideKeyboard(view: View) {
        val imm =
            view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            view.windowToken,
            0
        )
    }

    /**
     * The request runs only when the keyword is neither "-1" nor empty, a site is set and
     * AppHolder returns a non-null username. The loading dialog opens only when a request is
     * actually sent.
     */
    fun searchVideo() {
        if (searchKeywords == "-1") return
        if (searchKeywords == "") {
            ToastHelper.show(this, "请输入影片名称!")
            return
        }
        if (siteId != -1) {
            val username = AppHolder.app.getUsername()
            if (username != null) {
                showLoadingDialog()
                viewModel.searchThirdSite(
                    siteSearchUrl, searchKeywords, siteId.toString()
                )
            }
        }
    }


    fun showEmptyTip(tip: String, icon: Int) {
        searchVideoAdapter?.showEmpty()
    }

    /**
     * Dismisses the dialog and hides the keyboard before super.onDestroy, while the activity
     * window still exists.
     */
    override fun onDestroy() {
        hideKeyboard(binding.etSearch)
        dismissLoading()
        loadingDialog = null
        super.onDestroy()
    }

    private fun dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Reuses the one dialog and calls show only when it is not already showing, so back-to-back
     * searches never stack dialogs.
     */
    private fun showLoadingDialog(message: String = "加载中...") {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this, message)
        } else {
            loadingDialog?.setMessage(message)
        }
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog?.show()
        }
    }

    /**
     * Moves to the next site and wraps around at the end. With three sites, index 2 goes to 0 and
     * index 0 goes to 1, while no selection (-1) goes to 0. A single site only shows a toast.
     */
    private fun switchSourceUi() {
        val sources = sourceAdapter.getData()
        if (sources.isEmpty()) return
        val count = sources.size
        if (count <= 1) {
            ToastHelper.show(this, "没有其他可切换的源")
            return
        }
        val currentPos = sourceAdapter.getSelectedIndex()
        val nextPos = when {
            currentPos < 0 || currentPos >= count - 1 -> 0
            else -> currentPos + 1
        }

        val targetSite = sources[nextPos]

        siteId = targetSite.id
        siteSearchUrl = targetSite.searchUrl
        siteTitle = targetSite.title
        sourceAdapter.setSelectedIndex(nextPos)
        binding.rvSource.scrollToPosition(nextPos)
        searchVideo()
    }
}
