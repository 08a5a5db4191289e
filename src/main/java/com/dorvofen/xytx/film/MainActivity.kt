/*
 * The main screen builds a bottom bar whose tabs depend on the user's risk flag, and ties
 * view-model flows and app-wide command channels to tab switches, watch-time bonuses, update
 * checks and a flag for completed welfare ads. initView adds the tabs, attaches the bar to the
 * container, applies any tab index carried by the intent, then starts the collectors. initData
 * loads user data and schedules an interstitial only for users who have user info and are not
 * flagged as risky. onNewIntent repeats the intent handling, and the bar's state is saved with the
 * activity's state and detached on destroy.
 */
package com.dorvofen.xytx.film

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.dorvofen.xytx.film.category.HomeCategoryFragment
import com.dorvofen.xytx.film.databinding.ActivityMainBinding
import com.dorvofen.xytx.film.home.HomeBrowserFragment
import com.dorvofen.xytx.film.home.vm.MainVM
import com.dorvofen.xytx.film.info.InformationFragment
import com.dorvofen.xytx.film.me.MeFragment
import com.dorvofen.xytx.film.vonly.VipOnlyFragment
import com.dorvofen.xytx.film.widget.InterstitialAdScheduler
import com.dorvofen.xytx.film.widget.bottombar.BottomView
import com.dorvofen.xytx.film.widget.watch.WatchTimeManager2
import dagger.hilt.android.AndroidEntryPoint
import app.ads.AdConfig
import app.ads.AdLogger
import app.ads.AppCommand
import app.ads.AppHolder
import app.ads.AppUpdater
import app.ads.CategoryCommand
import app.ads.CommandChannels
import app.ads.RewardEvent
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.dradanix.ioliya.base.ext.collectWithLifecycle

/**
 * 主界面
 */
@AndroidEntryPoint
class MainActivity : BaseBindingActivity<MainVM, ActivityMainBinding>() {

    @Inject
    lateinit var appEventHubs: CommandChannels

    override val viewModel: MainVM by viewModels()

    override fun initData() {
        val userInfo = AppHolder.app.userInfo
        // A missing user and a risky user both skip every load below, including the delayed
        // interstitial.
        if (userInfo != null && userInfo.riskFlag != 1) {
            viewModel.loadUserInfo()
            WatchTimeManager2.restoreBonus(this)
            // restoreBonus runs first, so the 300 bonus is granted only when nothing was restored
            // and never overwrites a saved bonus.
            if (!WatchTimeManager2.hasBonus()) WatchTimeManager2.addBonus(300L)

            viewModel.loadCurrentPrivilege()
            viewModel.loadLookTime()
            InterstitialAdScheduler.setIntervalSeconds(AdConfig.interstitialInterval.toLong())
            viewModel.loadAppVersion("1004", "35", "35100")
            // The launch lives in lifecycleScope, so the delayed ad is dropped if the activity is
            // destroyed within the 2000 ms.
            lifecycleScope.launch {
                delay(2000)
                showInsertScreenAd(0, "1", {}, { _, _ -> })
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        /**
         * 绑定Fragment和底部Bar的关系
         */
        if (AppHolder.app.userInfo?.riskFlag == 1) {
            // 风险用户
            binding.bottomBarView.addTab(0, VipOnlyFragment::class.java, tag = "vip_only")
        } else {
            // These indices are what switchTo uses: index 3 is InformationFragment here, while the
            // risky layout above has only index 0.
            binding.bottomBarView.addTab(0, HomeBrowserFragment::class.java, tag = "home_browser")
            binding.bottomBarView.addTab(1, HomeCategoryFragment::class.java, tag = "Player_Tool")
            binding.bottomBarView.addTab(2, VipOnlyFragment::class.java, tag = "vip_only")
            binding.bottomBarView.addTab(3, InformationFragment::class.java, tag = "fuli")
            binding.bottomBarView.addTab(4, MeFragment::class.java, tag = "mine")
        }

        // setup comes after every addTab and receives the saved bundle that saveState fills.
        binding.bottomBarView.setup(this, R.id.fl_container, savedInstanceState)

        handleTabIntent(intent)

        binding.bottomBarView.setTabSelectListener { navigationBarHeight ->
            AdLogger.log("initView", "navigationBarHeight:$navigationBarHeight")
        }

        // Null versions are skipped, so an update check runs only for a loaded entity.
        viewModel.appVersion.collectWithLifecycle(lifecycle) { entity ->
            if (entity == null) return@collectWithLifecycle
            AppUpdater.checkUpdate(fragmentActivity, entity) { }
        }

        // Collected until destroy, like the rewards below, so time credited while the player is
        // in front reaches WatchTimeManager2 at once.
        viewModel.lookTime.collectWithLifecycle(lifecycle, Lifecycle.State.CREATED) { time ->
            if (time <= 0L) return@collectWithLifecycle
            WatchTimeManager2.startCountdown(time)
        }

        // Collected with plain collect until destroy; each Completed reward credits 40 through
        // addWatchTime with that ad's id and type.
        lifecycleScope.launch {
            appEventHubs.rewardCommands.events.collect { event ->
                when (event) {
                    is RewardEvent.Completed -> viewModel.addWatchTime(event.adId, event.adType, 40)
                }
            }
        }

        lifecycleScope.launch {
            // Every SwitchTab command goes to index 3 whatever its command text, which is only
            // logged.
            appEventHubs.appCommands.events.filterIsInstance<AppCommand.SwitchTab>()
                .collectWithLifecycle(lifecycle) { cmd ->
                    AdLogger.log("commands", cmd.command)
                    binding.bottomBarView.switchTo(3)
                }
        }

        viewModel.fuliAdsInfo.collectWithLifecycle(lifecycle) {
            it?.run {
                // With 5 of 5 the flag is set to true, and with 3 of 5 it is set to false; a null
                // info leaves the flag as it was.
                if (currentCount >= totalCount) {
                    AppHolder.app.setFuliAdsCompleted(true)
                } else {
                    AppHolder.app.setFuliAdsCompleted(false)
                }
            }
        }

        lifecycleScope.launch {
            // Refresh commands are also collected until destroy, not only while the screen is
            // visible.
            appEventHubs.categoryCommands.events.filterIsInstance<CategoryCommand.Refresh>()
                .collect { cmd ->
                    AdLogger.log("commands", cmd.command)
                    viewModel.refreshCategory()
                }
        }
    }

    override fun onWindowInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        // The bottom inset becomes the bar's height, so the bar is sized to the navigation bar.
        binding.bottomBarView.setBottomViewHeight(bottom)
        AdLogger.log("initView", "navigationBarHeight:$bottom")
    }

    override fun initListeners() {
        super.initListeners()
    }

    fun handleTabIntent(intent: Intent?) {
        // A null intent and a missing extra both become -1, which means no switch.
        val index = intent?.getIntExtra(EXTRA_MAIN_TAB_INDEX, -1) ?: -1
        if (index != -1) {
            binding.bottomBarView.switchTo(index)
            // Removing the extra means that handling the same intent again, as initView does on
            // recreation, does not force the tab a second time.
            intent?.removeExtra(EXTRA_MAIN_TAB_INDEX)
        }
    }

    override fun onDestroy() {
        // The interstitial scheduler is stopped before the bar is detached and the activity
        // finishes tearing down.
        InterstitialAdScheduler.stop()
        binding.bottomBarView.detach()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent rather than the one that first
        // launched the activity.
        setIntent(intent)
        handleTabIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.bottomBarView.saveState(outState)
    }
}

private const val EXTRA_MAIN_TAB_INDEX = "main_tab_index"
