/*
 * Renders the profile screen: the nickname, VIP badge and expiry tip, a horizontal strip of recent
 * watch history, a banner and a native ad, and buttons that open other screens. Fetching is driven
 * by reloadData, which loadData, load-more and pay events all call. The resulting userInfo
 * emission fills in the user's name and VIP state, then asks the view model for history and, for
 * VIP users, VIP details. The watchHistory and vipInfo collectors then update the list and the
 * tip. onInitView must run before any emission, because the collectors use the lateinit
 * refreshController.
 */
package com.dorvofen.xytx.film.me

import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdLogger
import app.ads.PayCommand
import app.ads.BindAccountDialog
import app.ads.ClickUtils
import app.ads.ColorRes
import app.ads.CommandChannels
import app.ads.MeFragmentBase
import app.ads.PagingCallback
import app.ads.RefreshHelper
import app.ads.SpacingItemDecoration
import app.ads.ViewUtils
import app.ads.WatchHistoryAdapter
import com.dorvofen.xytx.film.bean.WatchHistoryEntity
import com.dorvofen.xytx.film.databinding.FragmentMeBinding
import com.dorvofen.xytx.film.me.activity.DisclaimerActivity
import com.dorvofen.xytx.film.me.activity.FeedbackActivity
import com.dorvofen.xytx.film.me.activity.LookFilmActivity
import com.dorvofen.xytx.film.me.activity.MeCollectionActivity
import com.dorvofen.xytx.film.me.activity.MemberCenterActivity
import com.dorvofen.xytx.film.me.activity.SettingActivity
import com.dorvofen.xytx.film.me.activity.WatchHistoryActivity
import com.dorvofen.xytx.film.me.vm.MeVM
import com.dorvofen.xytx.film.player.PlayerVideoActivity
import com.dorvofen.xytx.film.widget.shareData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle
import org.dradanix.ioliya.base.ext.collectStateWithLifecycle

/**
 * Injected through Hilt. Every view is wired in onInitView, and clicks go through this class's own
 * onClick.
 */
@AndroidEntryPoint
class MeFragment: MeFragmentBase<MeVM, FragmentMeBinding>(), View.OnClickListener {

    /**
     * Its payCommands stream is collected in onInitView to trigger a reload.
     */
    @Inject
    lateinit var appEventHubs: CommandChannels
    /**
     * This is created in onInitView for each view, because binding and the adapter must exist
     * first.
     */
    private lateinit var refreshController: RefreshHelper

    /**
     * Lazy because mContext is only usable after the fragment is attached. The same instance backs
     * both RefreshHelper and rvHistory.
     */
    val historyAdapter by lazy { WatchHistoryAdapter(mContext) }
    override val viewModel: MeVM by viewModels()
    /**
     * Assigned in onInitView with a callback that ignores both of its arguments.
     */
    lateinit var adTracker: BindAccountDialog
    /**
     * Order matters here: refreshController is created before the collectors are registered, and
     * those collectors call finishLoadMore on it.
     */
    override fun onInitView() {
        initStatusBar()
        binding.refreshHeader.setProgressBackgroundColorSchemeResource(ColorRes.white)
        binding.refreshHeader.setColorSchemeResources(ColorRes.color_3399ff)

        // Gets the same adapter that rvHistory displays, so paging acts on the visible list.
        refreshController = RefreshHelper(historyAdapter, binding.refreshLayout, 12)
        refreshController.finishRefreshAndLoad()
        refreshController.setPagingCallback(object : PagingCallback {
            override fun onRefresh() {

            }

            // Load-more only re-fetches user info. The userInfo collector then requests history
            // page 1 and closes the load-more.
            override fun onLoadMore() {
                reloadData()
            }
        })

        binding.rvHistory.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.rvHistory.adapter = historyAdapter
        // Converts dp to pixels using the system display metrics. For example, at density 2.0 the
        // values are 12dp → 24px and 10dp → 20px.
        binding.rvHistory.addItemDecoration(
            SpacingItemDecoration(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12F, Resources.getSystem().displayMetrics).roundToInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, Resources.getSystem().displayMetrics).roundToInt()
            )
        )

        // The tap is handled only when ClickUtils.isFastClick returns true for the view id. The
        // item is cast to WatchHistoryEntity, and its URL, title and source id are passed to the
        // player as string extras.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick(view.id)) {
                val his = historyAdapter.getItem(position) as WatchHistoryEntity
                val intent = Intent(context, PlayerVideoActivity::class.java)
                    .putExtras(bundleOf(
                            "film_html_link" to his.videoUrl.toString(),
                            "film_name" to his.videoTitle.toString(),
                            "film_site_id" to his.sourceId.toString()
                        ))
                startActivity(intent)
            }
        }

        // Runs in the fragment's lifecycleScope, not the view's, so it is tied to the fragment
        // lifecycle.
        lifecycleScope.launch {
            showBannerAd(binding.bannerAdView, "10", {}, { _, _ -> })
        }

        // The native ad is shown one second after the view is set up
        lifecycleScope.launch(Dispatchers.Main) {
            delay(1000)
            withContext(Dispatchers.IO) {
                showNativeAd(binding.nativeAdView2, "11", {}, { _, _ -> })
            }
        }
        binding.ivVipCenter.setOnClickListener(this)
        binding.tvFeedback.setOnClickListener(this)
        binding.tvHistory.setOnClickListener(this)
        binding.tvNeedVideo.setOnClickListener(this)
        binding.tvDisclaimer.setOnClickListener(this)
        binding.tvCollection.setOnClickListener(this)
        binding.tvSetting.setOnClickListener(this)
        binding.tvInvitation.setOnClickListener(this)
        binding.tvGoOpenVip.setOnClickListener(this)
        binding.tvMoreHistory.setOnClickListener(this)
        // The section is hidden when the wrapper is null, its data is null, or the list is empty.
        // For example, a list of 3 entries shows the section and submits all 3 to the adapter.
        viewModel.watchHistory.collectLastWithLifecycle(lifecycle){ history ->
            if (history == null) {
                binding.llHistory.isVisible = false
            } else {
                if (history.data == null) {
                    binding.llHistory.isVisible = false
                } else {
                    if (history.data!!.size > 0) {
                        binding.llHistory.isVisible = true
                        historyAdapter.submitList(history.data!!)
                    } else {
                        binding.llHistory.isVisible = false
                    }
                }

            }
        }
        // A null emission is skipped. In that case finishLoadMore is not called either.
        viewModel.userInfo.collectStateWithLifecycle(lifecycle){ user ->
            if (user == null) {
               return@collectStateWithLifecycle
            }

            user.data?.let {
                binding.tvUsername.text = it.nickname.toString()
                // Only a vipFlag of exactly 1 counts as VIP here. Any other value, such as 2,
                // takes the non-VIP branch.
                if (it.vipFlag== 1) {
                    binding.ivVipFlag.isVisible = true
                    binding.tvGoOpenVip.isVisible = false
                    // The VIP expiry text is filled in later by the vipInfo collector.
                    viewModel.queryVipInfo()
                } else {
                    binding.tvGoOpenVip.isVisible = true
                    binding.ivVipFlag.isVisible = false
                    binding.tvLoginTip.isVisible = false
                }
            } ?: run {
                // The guest branch leaves ivVipFlag and tvGoOpenVip as they were.
                binding.tvUsername.text = "游客"
                binding.tvLoginTip.isVisible = true
            }
           user.data?.let {
                // History is requested only for a signed-in user, as page 1 with 5 items.
                viewModel.loadWatchHistory(it.userId, page = 1, size = 5)
            }
            // This runs after every non-null emission, even a guest one, so a load-more started by
            // onLoadMore is always closed here.
            refreshController.finishLoadMore()
        }
        // A null emission returns early without calling finishLoadMore.
        viewModel.vipInfo.collectLastWithLifecycle(lifecycle){ vip ->
            if (vip == null) {
                return@collectLastWithLifecycle
            }

            vip.data?.let{ info ->
                if (info.vipFlag > 0) {
                    AdLogger.d("vipInfo", "IF  flag=" + info.vipFlag + ", hash=" + info.hashCode())
                    binding.tvLoginTip.isVisible = true
                    binding.tvLoginTip.text = "会员于" + info.vipExpired + "过期"
                } else {
                    AdLogger.d("vipInfo", "ELSE flag=" + info.vipFlag + ", hash=" + info.hashCode() + ", obj=" + info)
                    binding.tvLoginTip.isVisible = false
                    // The default tip text is restored, so a later VIP emission can overwrite it
                    // again.
                    binding.tvLoginTip.text = "登录后享受更多..."
                }
            }
            // Closes any load-more still pending after the VIP details arrive.
            refreshController.finishLoadMore()
        }

        adTracker = BindAccountDialog { _, _ -> }

        // Uses the view's lifecycle scope, so collection stops when the view is destroyed and
        // restarts with the next onInitView.
        viewLifecycleOwner.lifecycleScope.launch {
            // Every PayEvent on payCommands reloads user info, so VIP state and history update
            // after a pay command. Other event types are dropped by filterIsInstance.
            appEventHubs.payCommands.events.filterIsInstance<PayCommand.PayEvent>()
                .collect { event ->
                    AdLogger.d("commands", event.commands)
                    reloadData()
                }
        }
    }

    /**
     * The base class's load hook only triggers the user-info fetch. Everything else follows from
     * the collectors.
     */
    override fun loadData() {
        reloadData()
    }

    /**
     * Sets the spacer view's height to the status bar height. The cast assumes the spacer sits
     * inside a LinearLayout, and any other parent would throw ClassCastException. Reassigning
     * layoutParams is what applies the new height.
     */
    private fun initStatusBar() {
        val stateHeight = ViewUtils.getStatusBarHeight(mContext)
        AdLogger.d("initStatus", "initStatus:$stateHeight")
        val params = binding.viewStatusBar.layoutParams as LinearLayout.LayoutParams
        params.height = stateHeight
        binding.viewStatusBar.layoutParams = params
    }

    /**
     * This is the single entry point for refetching. History and VIP details are requested only as
     * a result of its userInfo emission.
     */
    private fun reloadData() {
        viewModel.fetchUserInfo()
    }

    /**
     * Ignores a null view and any click that ClickUtils.isFastClick rejects for that view id.
     * tvHistory and tvMoreHistory both open WatchHistoryActivity, and tvGoOpenVip and ivVipCenter
     * both open MemberCenterActivity.
     */
    override fun onClick(v: View?) {
        if (v == null || !ClickUtils.isFastClick(v.id)) {
            return
        }
        when (v.id){
            binding.tvGoOpenVip.id, binding.ivVipCenter.id -> {
                //打开VIP页面！
                val intent = Intent(context, MemberCenterActivity::class.java).putExtras(bundleOf())
                startActivity(intent)
            }
            binding.tvFeedback.id -> {
                val intent = Intent(context, FeedbackActivity::class.java).putExtras(bundleOf())
                startActivity(intent)
            }
            binding.tvNeedVideo.id -> {
                val intent = Intent(context, LookFilmActivity::class.java).putExtras(bundleOf())
                startActivity(intent)
            }
            binding.tvDisclaimer.id -> {
                val intent = Intent(context, DisclaimerActivity::class.java).putExtras(bundleOf())
                startActivity(intent)
            }
            binding.tvCollection.id -> {
                val intent = Intent(context, MeCollectionActivity::class.java).putExtras(bundleOf())
                startActivity(intent)
            }
            binding.tvHistory.id -> {
                val intent = Intent(context, WatchHistoryActivity::class.java).putExtras(bundleOf())
                startActivity(intent)
            }
            binding.tvSetting.id -> {
                val intent = Intent(context, SettingActivity::class.java).putExtras(bundleOf())
                startActivity(intent)
            }
            // Sharing is a suspend call, launched in the view's scope so it is cancelled if the
            // view goes away.
            binding.tvInvitation.id -> viewLifecycleOwner.lifecycleScope.launch{ shareData(mContext) }
            binding.tvMoreHistory.id -> {
                //查看更多历史记录
                val intent = Intent(context, WatchHistoryActivity::class.java).putExtras(bundleOf())
                startActivity(intent)
            }
        }
    }
}
