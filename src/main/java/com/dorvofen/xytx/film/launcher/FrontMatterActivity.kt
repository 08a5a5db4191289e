/*
 * Gates the way into MainActivity behind a number of rewarded-ad views, using the count and
 * image-list JSON held in FrontMatterStore. initView first checks whether the store says the front
 * matter can be skipped. If not, it parses the image URLs, shows the first image and opens a
 * RewardDialog whose action calls showRewardAds. Each finished view raises watchCount, updates the
 * button text and rotates the image. When watchCount reaches the stored count, the store is marked
 * finished and MainActivity opens. A zero count or an empty image list jumps straight to
 * MainActivity.
 */
package com.dorvofen.xytx.film.launcher

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvofen.xytx.film.MainActivity
import com.dorvofen.xytx.film.databinding.ActivityFrontMatterBinding
import app.ads.AdLogger
import app.ads.DetailViewModel
import app.ads.DrawableRes
import app.ads.ImageLoader
import common.RewardDialog
import common.FrontMatterStore
import app.ads.ParamMap
import app.ads.ToastHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FrontMatterActivity : Hilt_FrontMatterActivity<DetailViewModel, ActivityFrontMatterBinding>() {

    /**
     * Lives only in this activity instance and starts at 0 every time it is created, while the
     * target count is re-read from FrontMatterStore.
     */
    private var watchCount = 0
    @Inject
    lateinit var gson: Gson
    /**
     * Kept so onDestroy can dismiss the dialog and it does not outlive the activity window.
     */
    private var adDialog: RewardDialog? = null
    private val logTag = "FrontMatterActivity"

    /**
     * Stays empty when the stored JSON is blank or fails to parse, which sends the flow to the
     * direct MainActivity branch below.
     */
    private var imageUrls: List<String> = emptyList()
    private val detailViewModel: DetailViewModel by viewModels()

    override val viewModel: DetailViewModel get() = detailViewModel

    override fun initView(savedInstanceState: Bundle?) {
        // 获取数据
        val count = FrontMatterStore.count
        val imageList = FrontMatterStore.imagesJson
        val rounds = FrontMatterStore.rounds
        val days = FrontMatterStore.days
        AdLogger.log(logTag, "count=${count}, rounds=${rounds}, days=${days}, images=${imageList}")

        // When FrontMatterStore reports the front matter as skippable, go straight to MainActivity;
        // the return stops the rest of initView from running on a finishing activity.
        val skipIntro = FrontMatterStore.skipFrontMatter()
        AdLogger.log(
            logTag,
            "gotoPage: skipFrontMatter=${skipIntro}, rounds=${FrontMatterStore.rounds}, days=${FrontMatterStore.days}, count=${FrontMatterStore.count}"
        )
        if (skipIntro) {
            //所有轮次结束 → 进入正式首页
            AdLogger.log(logTag, "all rounds finished -> MainActivity")
            startActivity(Intent(this, MainActivity::class.java).apply { putExtras(bundleOf()) })
            finish()
            return
        }
        if (imageList.isNotEmpty()) {
            // The TypeToken carries the generic List<String> type that a plain class literal would
            // lose, so Gson builds a list of strings.
            val type = object : TypeToken<List<String>>() {}.type
            imageUrls = try {
                // The elvis operator turns a null Gson result into an empty list, and the catch
                // does the same for malformed JSON, so imageUrls is never null.
                gson.fromJson<List<String>>(imageList, type) ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
            AdLogger.log("FrontMatterActivity", "list:${imageUrls}")
            if (imageUrls.isNotEmpty()) ImageLoader.ImageLoaderHolder.getInstance().load(
                mContext,
                imageUrls[0],
                binding.ivFrontImage,
                DrawableRes.shape_e5e5e5_0dp
            )
        }

        // Both conditions must hold. For example, count=3 with two URLs opens the dialog, while
        // count=0 or an empty list takes the else branch.
        if (count > 0 && imageUrls.isNotEmpty()) {
            ToastHelper.show(mContext, "看${count}次激励广告免费体验APP")
            adDialog = RewardDialog(
                "观看激励广告任务，解锁高清大片，免费剧场，福利专区!",
                count,
                mContext
            ) {
                showRewardAds(count, it)
            }
            adDialog?.show()
        } else {
            ParamMap.put("front_ads_finish", 1)
            // 未获取到正确的广告配置信息，直接跳转到首页
            startActivity(Intent(this, MainActivity::class.java).apply { putExtras(bundleOf()) })
            finish()
        }
    }

    override fun initListeners() {
    }

    /**
     * 显示奖励广告 + 记录观看次数
     */
    fun showRewardAds(amount: Int, tvShowAds: MaterialButton) {
        // The first four arguments are passed through unchanged to the inherited showRewardAd. The
        // second lambda is the only place where a view is counted, and the last one receives the
        // ad unit id and error message on failure.
        showRewardAd(
            0,
            "2",
            {},
            {
                // Worked example with amount=3 and two URLs. The first view sets watchCount to 1
                // and the text to "1/3 观看". The second sets it to 2 and "2/3 观看". The third
                // reaches 3, which is at least amount, so the store is marked finished and
                // MainActivity opens.
                watchCount++
                if (watchCount >= amount) {
                    // 全部完成，进入首页
                    FrontMatterStore.markFinished()
                    startActivity(Intent(this, MainActivity::class.java).apply {
                        putExtras(bundleOf())
                    })
                    finish()
                } else {
                    // 更新按钮文本
                    tvShowAds.text = "$watchCount/$amount 观看"

                    // The modulo cycles through the images. With two URLs, watchCount 1 loads
                    // index 1 and watchCount 2 loads index 0.
                    if (imageUrls.isNotEmpty()) {
                        ImageLoader.ImageLoaderHolder.getInstance().load(
                            mContext,
                            imageUrls[watchCount % imageUrls.size],
                            binding.ivFrontImage,
                            DrawableRes.shape_e5e5e5_0dp
                        )
                    }
                }
            },
            {},
            { unitId, errorMsg ->
                ToastHelper.showMessage(this, "广告加载失败请重试!")
            }
        )
    }

    override fun onDestroy() {
        // Dismisses the dialog before the base teardown so no window stays attached to a destroyed
        // activity.
        adDialog?.dismiss()
        super.onDestroy()
    }
}
