/*
 * Shows a paged vertical list of VipOnlyDataEntity items, with the list covered by a blur overlay
 * unless AppHolder.app.adFree is set. Tapping ivGoto plays a reward ad, and each completed ad
 * raises a counter that is compared with the totalCount from fuliAdsEntity; reaching it sets
 * adFree and removes the overlay. requestData asks the view model for both the ad settings and a
 * page of items. Those results come back through two flows collected in onInitView, which feed
 * refreshHelper and fuliAdsEntity.
 */
package com.dorvofen.xytx.film.info

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AppHolder
import app.ads.InformationFragmentBase
import app.ads.PagingCallback
import app.ads.ParamMap
import app.ads.RefreshHelper
import app.ads.SpaceItemDecoration
import app.ads.ToastHelper
import app.ads.ViewIds
import app.ads.setDebouncedClickListener
import com.dorvofen.xytx.film.bean.FuliAdsInfoEntity
import com.dorvofen.xytx.film.bean.VipOnlyDataEntity
import com.dorvofen.xytx.film.databinding.FragmentInformationBinding
import com.dorvofen.xytx.film.info.vm.InformationVM
import com.dorvofen.xytx.film.vonly.adapter.VipOnlyAdapter
import dagger.hilt.android.AndroidEntryPoint
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle

@AndroidEntryPoint
class InformationFragment : InformationFragmentBase<InformationVM, FragmentInformationBinding>() {
    override val viewModel: InformationVM by viewModels()
    val adapter by lazy {
        VipOnlyAdapter(mContext)
    }

    /**
     * Lazy, so it is built on its first use in onInitView (the paging callback setup), when
     * binding is available.
     */
    private val refreshHelper by lazy {
        RefreshHelper(adapter, binding.refreshLayout)
    }

    /**
     * Held only in this fragment instance, so a recreated fragment starts again from zero.
     */
    private var adShowCount: Int = 0

    /**
     * Stays null until fuliAdsLive emits; while it is null, completed ads are counted but can
     * never unlock the content.
     */
    private var fuliAdsEntity: FuliAdsInfoEntity? = null

    override fun onInitView() {
        // The content stays blurred until enough reward ads have been watched
        if (!AppHolder.app.adFree) {
            // The overlay is set up only when adFree is false; otherwise every gating view is
            // hidden.
            binding.blurView.setBlurTarget(binding.blurTarget)
                .setFrameClearDrawable(fragmentActivity.window.decorView.background)
                .setBlurRadius(30f)
                .setOverlayColor(0x33000000.toInt())

            binding.blurTarget.visibility = View.VISIBLE
            binding.blurView.visibility = View.VISIBLE
            binding.ivGoto.visibility = View.VISIBLE
            binding.tvProgress.visibility = View.VISIBLE
        } else {
            binding.blurTarget.visibility = View.GONE
            binding.blurView.visibility = View.GONE
            binding.ivGoto.visibility = View.GONE
            binding.tvProgress.visibility = View.GONE
        }

        binding.rvVipContent.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.rvVipContent.addItemDecoration(SpaceItemDecoration(mContext, 10, 10, 10))
        binding.rvVipContent.adapter = adapter

        // Copies the tapped item's sourceUrl01 to the clipboard; a null item is ignored.
        adapter.setOnChildClickListener(
            ViewIds.tv_copy
        ) { adapter1, view, position ->
            val newsBean = adapter1.items[position] as VipOnlyDataEntity?
            val nameIndex: String? = newsBean?.sourceUrl01
            if (newsBean != null) {
                val clipboard =
                    mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                val clip = ClipData.newPlainText("link", nameIndex)

                clipboard.setPrimaryClip(clip)
                if (clip.toString() != "") {
                    ToastHelper.showTimeoutTip(this, "已复制链接")
                }

            }
        }

        adapter.setOnChildClickListener(
            ViewIds.tv_invitation
        ) { adapter1, view, position ->
            val newsBean = adapter1.items[position] as VipOnlyDataEntity?
            val nameIndex: String? = newsBean?.sourceUrl01
            if (newsBean != null) {
                // Opens the item's sourceUrl01 through openUrl.
                openUrl(mContext, nameIndex!!)
            }
        }

        // Refresh and load-more both go through requestData, which reads the page number from
        // refreshHelper.
        refreshHelper.setPagingCallback(object : PagingCallback {
            override fun onRefresh() {
                requestData()
            }

            override fun onLoadMore() {
                requestData()
            }
        })

        binding.ivGoto.setDebouncedClickListener {
            // The lambda runs once per completed ad. For example, with totalCount 3, the third
            // completion unlocks the content.
            showRewardAd(2, "12", {
                adShowCount++
                binding.tvProgress.text = "$adShowCount/3"
                ParamMap.report("sex_ad", adShowCount)
                viewModel.reportAdCount(it.networkPlacementId)
                //用户看完广告回调
                if (fuliAdsEntity != null && adShowCount >= fuliAdsEntity!!.totalCount) {
                    // Setting the app-wide flag makes later onInitView calls skip the blur.
                    AppHolder.app.adFree = true
                    binding.blurTarget.visibility = View.GONE
                    binding.blurView.visibility = View.GONE
                    binding.ivGoto.visibility = View.GONE
                    binding.tvProgress.visibility = View.GONE
                }
            }, {}) { code, error -> }
        }

        //数据接收处理
        viewModel.freeDataLive.collectLastWithLifecycle(lifecycle){
            // Null responses and responses without data are ignored.
            it?.data?.let { data -> refreshHelper.appendData(data) }
        }

        viewModel.fuliAdsLive.collectLastWithLifecycle(lifecycle){
            it?.let { entity -> updateFuliAds(entity) }
        }

    }

    override fun loadData() {
        requestData()
    }

    /**
     * Each request also reloads the ad settings, so totalCount is refreshed on every refresh and
     * page load.
     */
    private fun requestData() {
        viewModel.loadFuliAds()
        viewModel.loadFreeData("", refreshHelper.page, refreshHelper.pageSize)
    }

    fun openUrl(context: Context, url: String) {
        val uri: Uri = Uri.parse(url)
        val intent: Intent = Intent(Intent.ACTION_VIEW, uri)

        // Limits the intent to activities that can be opened from a browsable link.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "没有可用的浏览器", Toast.LENGTH_SHORT).show()
        }
    }

    fun updateFuliAds(entity: FuliAdsInfoEntity) {
        // Replaces any earlier entity; the next completed ad is compared against this totalCount.
        fuliAdsEntity = entity
    }

}
