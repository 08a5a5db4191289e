/*
 * Drives the category page. loadData asks CategoryVM for channel info; the channel flow then fills
 * the three filter rows and rebuilds the tabs, and the tab selection triggers the first film page.
 * Every filter tap or tab change resets paging to page 1 and requests films with the current tab
 * id and the checked id of each row. The film flow feeds the results into RefreshHelper, and a
 * Refresh command from the category channel repeats the whole chain from loadData.
 */
package com.dorvofen.xytx.film.category

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdLogger
import app.ads.CategoryCommand
import app.ads.CommandChannels
import app.ads.HomeCategoryFragmentBase
import app.ads.PagingCallback
import app.ads.RefreshHelper
import app.ads.TypeSelectAdapter
import com.dorvofen.xytx.film.bean.CategoryChannelEntity
import com.dorvofen.xytx.film.bean.FilmTypeEntity
import com.dorvofen.xytx.film.category.adapter.CategoryFilmAdapter
import com.dorvofen.xytx.film.category.vm.CategoryVM
import com.dorvofen.xytx.film.databinding.FragmentHomeCategoryBinding
import com.dorvofen.xytx.film.search.SearchActivity
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.dradanix.ioliya.base.ext.collectWithLifecycle

/**
 * 分类: the channel tabs and the class / region / year rows from tags/classify, and the film grid
 * that film/players returns for the chosen tab and filters, page by page.
 */
@AndroidEntryPoint
class HomeCategoryFragment : HomeCategoryFragmentBase<CategoryVM, FragmentHomeCategoryBinding>() {

    @Inject
    lateinit var appEventHubs: CommandChannels

    override val viewModel: CategoryVM by viewModels()

    private val typeAdapter by lazy { TypeSelectAdapter(mContext) }
    private val areaAdapter by lazy { TypeSelectAdapter(mContext) }
    private val yearAdapter by lazy { TypeSelectAdapter(mContext) }
    private val filmAdapter by lazy { CategoryFilmAdapter(mContext) }
    /**
     * Lazy because it reads binding, so it must first be touched after the view exists, as it is
     * in onInitView.
     */
    private val refreshHelper by lazy { RefreshHelper(filmAdapter, binding.refreshLayout) }

    // 当前频道
    private var tabId = ""

    override fun onInitView() {
        // The three filter rows share their setup: each is a horizontal list, and a tap checks
        // that choice and restarts from page 1.
        for ((list, filterAdapter) in listOf(
            binding.rvType to typeAdapter, binding.rvArea to areaAdapter, binding.rvYear to yearAdapter
        )) {
            list.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            list.adapter = filterAdapter
            filterAdapter.setOnItemClickListener { _, _, position ->
                filterAdapter.selectItem(position)
                reloadFilms()
            }
        }
        binding.rvContentVideo.layoutManager = GridLayoutManager(mContext, 3)
        binding.rvContentVideo.adapter = filmAdapter
        // A film is watched from a source site, so a tap searches for it by name, as the home tab does.
        filmAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(context, SearchActivity::class.java)
                .putExtras(bundleOf("search_keywords" to filmAdapter.items[position].name)))
        }

        binding.tabCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // showChannel tags each tab it adds with tab.id, a String, and this cast relies on
                // that.
                tabId = tab.tag as String
                reloadFilms()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Both pull-to-refresh and load-more call loadFilms, which reads the page refreshHelper
        // holds at that moment.
        refreshHelper.setPagingCallback(object : PagingCallback {
            override fun onRefresh() {
                loadFilms()
            }

            override fun onLoadMore() {
                loadFilms()
            }
        })

        // A null channel, such as before the first response, leaves the rows and tabs as they are.
        viewModel.channel.collectWithLifecycle(lifecycle) { channel ->
            if (channel != null) showChannel(channel)
        }
        viewModel.film.collectWithLifecycle(lifecycle) { refreshHelper.setData(it.data) }

        // Collected in the fragment's lifecycleScope, so it keeps listening until the fragment
        // itself is destroyed, even across view recreation.
        lifecycleScope.launch {
            appEventHubs.categoryCommands.events.filterIsInstance<CategoryCommand.Refresh>()
                .collect { cmd ->
                    AdLogger.log("commands", cmd.command)
                    loadData()
                }
        }
    }

    override fun loadData() {
        viewModel.loadChannelInfo()
    }

    /**
     * The first choice of each row starts checked. The tabs go in last: adding the first tab
     * selects it, and that selection loads page 1.
     */
    private fun showChannel(channel: CategoryChannelEntity) {
        typeAdapter.showChoices(channel.mediaClass)
        areaAdapter.showChoices(channel.region)
        yearAdapter.showChoices(channel.year)
        binding.tabCategory.removeAllTabs()
        for (tab in channel.tabs) {
            binding.tabCategory.addTab(binding.tabCategory.newTab().setText(tab.name).setTag(tab.id))
        }
    }

    /**
     * For choices A, B and C this submits copies with only A checked and sets checkedPosition to
     * 0; an empty list gives -1. Because copies are submitted, the channel entity's own objects
     * stay untouched.
     */
    private fun TypeSelectAdapter.showChoices(list: List<FilmTypeEntity>) {
        submitList(list.mapIndexed { index, type -> type.copy(checked = index == 0) })
        checkedPosition = if (list.isEmpty()) -1 else 0
    }

    private fun reloadFilms() {
        refreshHelper.setPage(1)
        loadFilms()
    }

    private fun loadFilms() {
        viewModel.loadCategoryFilm(
            refreshHelper.page,
            refreshHelper.pageSize,
            tabId,
            checkedId(typeAdapter),
            checkedId(areaAdapter),
            checkedId(yearAdapter)
        )
    }

    /**
     * Returns the id of the first checked choice, or an empty string when nothing is checked, as
     * in an empty row.
     */
    private fun checkedId(adapter: TypeSelectAdapter) = adapter.items.firstOrNull { it.checked }?.id ?: ""
}
