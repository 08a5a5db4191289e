/*
 * Home screen fragment with a banner carousel, a wrapping list of hot search words, a search entry
 * and a member-center button. onInitView places the title below the status bar, configures the
 * banner and hot-word list, wires the click handlers and starts collecting the view model's banner
 * and hot-search flows. loadData then asks the view model to fetch both, and each emitted result
 * is pushed into the banner view or the adapter. Banner taps branch on the jump link: a tab
 * switch, a web page, or a film search.
 */
package com.dorvofen.xytx.film.home

import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dorvofen.xytx.film.R
import com.dorvofen.xytx.film.bean.HomeBannerEntity
import com.dorvofen.xytx.film.bean.HotSearchWordEntity
import com.dorvofen.xytx.film.databinding.FragmentHomeBrowserBinding
import com.dorvofen.xytx.film.home.vm.HomeVM
import com.dorvofen.xytx.film.me.activity.MemberCenterActivity
import com.dorvofen.xytx.film.search.SearchActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ads.BaseListAdapter
import app.ads.CommandChannels
import app.ads.HomeBannerAdapter
import app.ads.HomeBrowserFragmentBase
import app.ads.HotWordAdapter
import app.ads.AdLogger
import app.ads.AppCommand
import app.WebPageLauncher
import app.ads.ViewUtils
import app.ads.setDebouncedClickListener
import javax.inject.Inject
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle
import org.dradanix.ioliya.base.ext.collectWithLifecycle
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * 主页
 *
 */
@AndroidEntryPoint
class HomeBrowserFragment : HomeBrowserFragmentBase<HomeVM, FragmentHomeBrowserBinding>() {

    /**
     * Injected by Hilt; used here only to send the tab-switch command when a banner is tapped.
     */
    @Inject lateinit var appEventHubs: CommandChannels

    override val viewModel by viewModels<HomeVM>()
    /**
     * Created on first access, which happens in onInitView, so mContext is read only then.
     */
    val hotWordAdapter by lazy { HotWordAdapter(mContext) }


    private fun onBannerClick(fragment: HomeBrowserFragment, view: View, position: Int) {
        // A null entry at this position, or one that is not a HomeBannerEntity, ends the click
        // silently.
        val entity = binding.bannerView.data[position] ?: return
        if (entity !is HomeBannerEntity) return
        val title = entity.title
        // Only an exact match of this link switches tabs; nothing is opened.
        if (entity.jumpLink == "/page/100") {
            appEventHubs.appCommands.send(AppCommand.SwitchTab("/page/100"))
        } else if (entity.jumpLink.startsWith("https") || entity.jumpLink.startsWith("http")) {
            WebPageLauncher.open(fragment.mContext, entity.jumpLink)
        } else {
            openFilmSearch(title, entity.id.toString())
        }
    }

    /**
     * The search screen is opened with "-1" as its keywords rather than a real word.
     */
    private fun openSearch(fragment: HomeBrowserFragment, view: TextView) {
        fragment.startActivity(
            Intent(fragment.context, SearchActivity::class.java)
                .putExtras(bundleOf("search_keywords" to "-1"))
        )
    }

    private fun openMemberCenter(fragment: HomeBrowserFragment, view: ImageView) {
        fragment.startActivity(
            Intent(fragment.context, MemberCenterActivity::class.java).putExtras(bundleOf())
        )
    }

    private fun onHotWordClick(
        fragment: HomeBrowserFragment,
        adapter: BaseListAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast throws if the adapter holds items of another type, and position must be within
        // items.
        val word = adapter.items[position] as HotSearchWordEntity
        fragment.startActivity(
            Intent(
                fragment.context,
                SearchActivity::class.java
            ).putExtras(bundleOf("search_keywords" to word.searchName))
        )
    }
    private fun adjustTitleMargin() {
        val statusBarHeight = ViewUtils.getStatusBarHeight(mContext)
        val layoutParams = binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
        // Top margin is the status bar height plus 40dp in pixels from the system display metrics,
        // e.g. a 24px bar at density 2.0 gives 24 + 80 = 104px.
        layoutParams.topMargin = statusBarHeight + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem().displayMetrics).roundToInt()
        // Assigning the params back is what makes the view apply the new margin.
        binding.tvTitle.layoutParams = layoutParams
    }
    override fun onInitView() {
        adjustTitleMargin()
        // Builder chain: the banner follows the fragment lifecycle, with 16dp page margin, 4dp
        // corners and zero padding; create() comes last so every setting is in place first.
        binding.bannerView.setLifecycle(lifecycle)
            .setAdapter(HomeBannerAdapter(mContext))
            .setPageMargin(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,16f, Resources.getSystem().displayMetrics).roundToInt())
            .setIndicatorSliderRadius(4)
            .setIndicatorSliderColor(
                ContextCompat.getColor(requireContext(), R.color.red_checked_color),
                ContextCompat.getColor(requireContext(), R.color.red_normal_color)
            )
            .setRoundCorner(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics).roundToInt(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics).roundToInt())
            .setInterval(800)
            .setPadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics).roundToInt(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics).roundToInt())
            .setOnItemClickListener { view, position -> onBannerClick(this, view, position) }
            .create()

        binding.rvHotWord.layoutManager = FlexboxLayoutManager(mContext).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.CENTER
        }
        binding.rvHotWord.adapter = hotWordAdapter.apply {
            setOnItemClickListener { adapter, view, position ->
                onHotWordClick(this@HomeBrowserFragment, adapter, view, position)
            }
        }
        binding.tvSearch.setDebouncedClickListener(action = { openSearch(this, it) })
        binding.ivOpenVip.setDebouncedClickListener(action = { openMemberCenter(this, it) })
        lifecycleScope.launch {
            // A null or empty banner result is skipped, so the banners already shown stay in
            // place.
            viewModel.banners.collectLastWithLifecycle(lifecycle) {
                AdLogger.d("HomeBrowserFragment", "banner:$it")
                val data = it?.data
                if (data.isNullOrEmpty()) return@collectLastWithLifecycle
                binding.bannerView.refreshData(data)
            }
        }

        lifecycleScope.launch {
            viewModel.hotSearchWord.collectWithLifecycle(lifecycle) {
                // Only a null result is skipped; an empty list is still handed to submitList.
                val data = it?.data ?: return@collectWithLifecycle
                hotWordAdapter.submitList(data)
            }
        }

    }

    /**
     * Both requests start back to back; their results reach the UI only through the flows
     * collected in onInitView.
     */
    override fun loadData() {
        viewModel.loadBanners()
        viewModel.loadHotSearchWord()
    }

    /**
     * Passes the film name as keywords and the id as a string under "film_id"; banner clicks that
     * are neither a tab link nor a web link end here.
     */
    fun openFilmSearch(filmName: String, filmId: String) {
        startActivity(
            Intent(context, SearchActivity::class.java).putExtras(
                bundleOf(
                    "search_keywords" to filmName,
                    "film_id" to filmId
                )
            )
        )
    }

    /**
     * Only delegates to the superclass; nothing here reacts to being hidden or shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }
}
