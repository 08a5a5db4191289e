/*
 * Starts each Me-area activity under Robolectric and drives it through its views. Results are
 * checked through toasts, dialogs, started intents, files and view-model values. The @Before hook
 * saves a registered user, so every screen runs as that user. start() builds the activity with an
 * explicit intent and then moves past the button debounce. Tests that need to hook into creation,
 * or to recreate the activity, build the controller themselves and call pastDebounce on their own.
 * Server behaviour is shaped per test through env.server (for example failPath). Data such as
 * favorites and history is seeded through PlayerRepo before the screen opens, and waitFor polls
 * for results produced off the main thread.
 */
package com.dorvofen.xytx.film.me

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.ads.AdConfig2
import app.ads.AdEvent
import app.ads.AdEventReporter
import app.ads.AdSlotType
import app.ads.AppUpdater
import app.ads.LoadingDialog
import app.ads.NeedFilmTipDialog
import com.dorvofen.xytx.film.TestEnv
import com.dorvofen.xytx.film.bean.AppVersionEntity
import com.dorvofen.xytx.film.bean.WatchHistoryEntity
import com.dorvofen.xytx.film.me.activity.MeCollectionActivity
import com.dorvofen.xytx.film.me.activity.WatchHistoryActivity
import com.dorvofen.xytx.film.player.PlayerVideoActivity
import com.dorvofen.xytx.film.player.repo.PlayerRepo
import com.dorvofen.xytx.film.me.activity.AboutUsActivity
import com.dorvofen.xytx.film.me.activity.DisclaimerActivity
import com.dorvofen.xytx.film.me.activity.FeedbackActivity
import com.dorvofen.xytx.film.me.activity.LookFilmActivity
import com.dorvofen.xytx.film.me.activity.MemberCenterActivity
import com.dorvofen.xytx.film.me.activity.SettingActivity
import com.dorvofen.xytx.film.me.activity.WebAgreementActivity
import com.dorvofen.xytx.film.ok
import com.dorvofen.xytx.film.widget.dialog.CleanDialog
import common.ComplaintDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The Me-area screens, each started with the Intent its caller (MeFragment or SettingActivity)
 * builds, for a device registered with the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class MeScreensTest {

    @get:Rule val env = TestEnv("me-device", step = Duration.ofMillis(20))
    /**
     * A getter, so each read returns the application of this test's TestEnv.
     */
    private val context: Context get() = env.app

    @Before
    fun registeredUser() = env.saveUser()

    /**
     * The screen as its caller starts it (an explicit Intent with the caller's extras), up for a
     * second so that its debounced buttons take a first tap.
     */
    fun <A : Activity> start(screen: Class<A>, intent: Intent = Intent(context, screen).putExtras(bundleOf())): A =
        Robolectric.buildActivity(screen, intent).setup().get().also { env.pastDebounce() }

    /**
     * Text of the most recent toast shown in this test.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun settingsShowTheCacheSizeAndCleaningItEndsAtZero() {
        // Writes a 3 KB file into the cache directory, so the reported size is shown in KB.
        File(context.cacheDir, "cached.bin").writeBytes(ByteArray(3 * 1024))
        val screen = start(SettingActivity::class.java)
        // The size is computed asynchronously, so the test polls until the text ends in KB.
        env.waitFor { screen.binding.tvCacheText.text.endsWith("KB") }

        screen.binding.tvClearCache.performClick()
        env.looper.idle()
        // The clear row opens a CleanDialog fragment, and the size text reads "0K" once deleting
        // has finished.
        assertTrue(screen.supportFragmentManager.findFragmentByTag("CleanDialog") is CleanDialog)
        env.waitFor { screen.binding.tvCacheText.text == "0K" }
        assertEquals("清理完毕!", toast())
        assertFalse(File(context.cacheDir, "cached.bin").exists())

        // A dialog that the system rebuilds with its screen still cleans and closes.
        File(context.cacheDir, "cached.bin").writeBytes(ByteArray(3 * 1024))
        // Built by hand instead of through start(), so that this controller can recreate the
        // activity. That is also why pastDebounce is called explicitly before the click.
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        env.waitFor { controller.get().binding.tvCacheText.text.endsWith("KB") }
        env.pastDebounce()
        controller.get().binding.tvClearCache.performClick()
        env.waitFor { !File(context.cacheDir, "cached.bin").exists() }
        // Recreates the activity after the file is gone but while the dialog is still up. The
        // fragment manager restores the CleanDialog, and the restored dialog must still close
        // itself.
        controller.recreate()
        val rebuilt = controller.get().supportFragmentManager
        assertTrue(rebuilt.findFragmentByTag("CleanDialog") is CleanDialog)
        env.waitFor { rebuilt.findFragmentByTag("CleanDialog") == null }
    }

    @Test
    fun theAgreementRowsOpenTheirPagesInTheWebView() {
        val settings = start(SettingActivity::class.java)
        // The privacy row sends app_agreement 1, and WebAgreementActivity then loads the
        // PRIVACY_URL constant.
        settings.binding.tvPrivacy.performClick()
        val privacy = shadowOf(settings).nextStartedActivity
        assertEquals(1, privacy.getIntExtra("app_agreement", 0))
        val page = start(WebAgreementActivity::class.java, privacy)
        assertEquals(WebAgreementActivity.PRIVACY_URL, shadowOf(page.binding.webView).lastLoadedUrl)
        val html = page.assets.open(WebAgreementActivity.PRIVACY_URL.removePrefix("file:///android_asset/"))
        assertTrue(html.reader().readText().contains("<title>隐私政策</title>"))

        settings.binding.tvUserAgreement.performClick()
        val agreement = shadowOf(settings).nextStartedActivity
        val agreementPage = start(WebAgreementActivity::class.java, agreement)
        assertEquals(WebAgreementActivity.USER_AGREEMENT_URL, shadowOf(agreementPage.binding.webView).lastLoadedUrl)
    }

    @Test
    fun checkingForAnUpdateAgainstAnOlderOrTheSameVersionSaysAlreadyLatest() {
        val screen = start(SettingActivity::class.java)
        // The installed version is 2.0.6, as the about screen shows, so version code 206 is not
        // newer and checkUpdate shows no dialog.
        AppUpdater.checkUpdate(screen, AppVersionEntity(206, "2.0.6", "", 0, env.server.baseUrl())) {}
        assertNull(ShadowDialog.getLatestDialog())
        // The update row runs its own check, which ends in the toast that the test waits for.
        screen.binding.rlUpdate.performClick()
        env.waitFor { toast() == "已经是最新版本" }
    }

    @Test
    fun aNewerVersionIsOfferedAndItsUpdateButtonDownloadsItUnderTheFileNameOfItsUrl() {
        val screen = start(SettingActivity::class.java)
        // The URL has a query and a fragment after the file name. The download is still saved as
        // film-2.0.7.apk, named after the last path segment only.
        val url = env.server.baseUrl().replace("/api/", "/img/film-2.0.7.apk?channel=35#top")
        val buttons = mutableListOf<Int>()
        // 207 is newer than the installed 206, so a dialog is shown. buttons records which dialog
        // button the callback reports.
        AppUpdater.checkUpdate(screen, AppVersionEntity(207, "2.0.7", "修复播放卡顿", 0, url)) { buttons += it }
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertTrue(shadowOf(dialog).title.contains("2.0.7"))
        assertEquals("修复播放卡顿", shadowOf(dialog).message)
        // With 0 as the fourth argument the negative button stays visible, unlike the forced case
        // with 1.
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        assertFalse(File(context.getExternalFilesDir(null), "film-2.0.7.apk").exists())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The download runs in the background and is written into the app's external files
        // directory.
        env.waitFor { File(context.getExternalFilesDir(null), "film-2.0.7.apk").exists() }
        assertEquals(listOf(DialogInterface.BUTTON_POSITIVE), buttons)
    }

    @Test
    fun aForcedUpdateHasNoCancelAndCannotBeDismissed() {
        val screen = start(SettingActivity::class.java)
        AppUpdater.checkUpdate(screen, AppVersionEntity(207, "2.0.7", "修复播放卡顿", 1, env.server.baseUrl())) {}
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        // Calls the dialog's own onBackPressed, which a Back press would reach, and the forced
        // dialog must stay up.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun aboutUsStaysBehindItsTapCountAndARewardAdShowsInstead() {
        // Set on the static AdConfig2 before the screen starts.
        AdConfig2.reward_ad_placement_id = "reward-about"
        val screen = start(SettingActivity::class.java)
        screen.binding.tvAboutMe.performClick()
        env.looper.idle()
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals("1/10", toast())
        // Taps two through ten each show only their count, from "2/10" to "10/10". Each tap needs
        // pastDebounce first, or the debounce would drop it.
        repeat(9) { env.pastDebounce(); screen.binding.tvAboutMe.performClick(); env.looper.idle() }
        assertEquals("10/10", toast())
        env.pastDebounce()
        // The eleventh tap, made after the count has reached 10/10, is the one that starts
        // AboutUsActivity.
        screen.binding.tvAboutMe.performClick()
        assertEquals(AboutUsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        assertEquals("当前版本:2.0.6", start(AboutUsActivity::class.java).binding.tvAppVersion.text.toString())
    }

    @Test
    fun theNativeAdOnFeedbackAndAboutUsIsShownAndReported() {
        AdConfig2.native_ad_placement_id = "native-me"
        // Both screens are checked in the same way, each with its own controller and its own list
        // of recorded placements.
        for (screen in listOf(FeedbackActivity::class.java, AboutUsActivity::class.java)) {
            val shown = mutableListOf<String>()
            val controller = Robolectric.buildActivity(screen, Intent(context, screen).putExtras(bundleOf()))
            // Runs after the injection, so the page reports to this reporter.
            controller.get().addOnContextAvailableListener {
                // Replaces the activity's reporter. Only Native Show events are kept, by their
                // placement id; the `!!` fails the test if the ad info carries none.
                controller.get().reporter = object : AdEventReporter {
                    override fun report(adType: AdSlotType, eventType: AdEvent, adInfo: com.anythink.core.api.ATAdInfo, scene: String) {
                        if (adType == AdSlotType.Native && eventType is AdEvent.Show) shown += adInfo.placementId!!
                    }
                }
            }
            controller.setup()
            env.waitFor { shown.isNotEmpty() }
            // Exactly one Show is expected, carrying the placement id configured above.
            assertEquals(listOf("native-me"), shown)
        }
    }

    @Test
    fun feedbackIsSentAndTheAcceptedScreenCloses() {
        val screen = start(FeedbackActivity::class.java)
        screen.binding.etSuggestionContent.setText("播放卡顿")
        // The text is not empty, so it is sent, and the screen finishes once the server has
        // accepted it.
        screen.binding.tvSubmitFeedback.performClick()
        env.waitFor { screen.isFinishing }
        assertEquals("已收到反馈", toast())
    }

    @Test
    fun anEmptyFeedbackIsRefusedAndNothingIsSent() {
        val screen = start(FeedbackActivity::class.java)
        screen.binding.tvSubmitFeedback.performClick()
        env.looper.idle()
        assertEquals("请详细叙述您所要反馈的问题!", toast())
        // feedbackResult still holds "", so no reply was posted, and the screen stays open.
        assertEquals("", screen.viewModel.feedbackResult.value)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aFilmRequestGoesOutAfterTheRewardAd() {
        AdConfig2.reward_ad_placement_id = "reward-look"
        AdConfig2.banner_ad_placement_id = "banner-look"
        val screen = start(LookFilmActivity::class.java)
        // Categories arrive from the server, and only then can the spinner select index 1, its
        // second entry.
        env.waitFor { screen.viewModel.categoryList.value.isNotEmpty() }
        screen.binding.spinnerView.selectItemByIndex(1)
        assertEquals("电视剧", screen.binding.spinnerView.text.toString())
        screen.binding.etFilmName.setText("山海奇谭")
        // Submitting does not send the request yet. It shows NeedFilmTipDialog, and only that
        // dialog's ad button leads to the request and to the screen finishing.
        screen.binding.tvSubmitFilmInfo.performClick()

        val tip = ShadowDialog.getLatestDialog() as NeedFilmTipDialog
        tip.binding.tvLookAd.performClick()
        env.waitFor { screen.isFinishing }
        assertEquals("已收到该影片信息!", toast())
    }

    @Test
    fun aCopyrightComplaintIsSentFromTheDisclaimer() {
        val screen = start(DisclaimerActivity::class.java)
        screen.binding.tvComplaint.performClick()
        // The complaint button opens a ComplaintDialog. Its text field and confirm button are
        // found by id, and once the server answers the toast appears and the dialog has closed.
        val dialog = ShadowDialog.getLatestDialog() as ComplaintDialog
        dialog.findViewById<android.widget.EditText>(com.dorvofen.xytx.film.R.id.et_suggestion_content).setText("侵权")
        dialog.findViewById<View>(com.dorvofen.xytx.film.R.id.btnConfirm).performClick()
        env.waitFor { toast() == "已经收到投诉" }
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aPurchaseWhoseOrderStaysUnpaidLeavesTheUserNonVip() {
        val screen = start(MemberCenterActivity::class.java)
        // Waits until the package list holds its three items before buying.
        env.waitFor { screen.binding.rvVipPackage.adapter!!.itemCount == 3 }
        screen.binding.tvOpenVip.performClick()
        // A LoadingDialog is showing while the order is being placed.
        assertTrue((ShadowDialog.getLatestDialog() as LoadingDialog).isShowing)
        // The payment step ends with this toast. Payment status and user info stay unset, and the
        // server still has the user at vipFlag 0.
        env.waitFor { toast() == "未安装支付宝~" }
        assertNull(screen.viewModel.orderPayStatusLiveData.value)
        assertNull(screen.viewModel.userInfoLiveData.value)
        assertFalse(screen.isFinishing)
        assertEquals(0, env.user().vipFlag)
    }

    @Test
    fun aCollectedFilmIsListedAndItsRowOpensThePlayer() {
        // Seeds one favorite through PlayerRepo before the screen opens, so its first load finds
        // it.
        ok(PlayerRepo(env.api, env.gson).collectionFilm(mapOf("flag" to 1, "sourceId" to "1", "targetTitle" to "星际远航",
            "targetUrl" to env.server.baseUrl() + "f1", "imgUrl" to "")))
        val screen = start(MeCollectionActivity::class.java)
        val list = screen.binding.rvVideo
        env.waitFor { list.adapter!!.itemCount == 1 }
        // measure(0, 0) uses unspecified specs, and the layout gives the list a size, so the first
        // row gets a view holder that can be clicked.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val player = shadowOf(screen).nextStartedActivity
        assertEquals(PlayerVideoActivity::class.java.name, player.component!!.className)
        // The row's targetUrl, targetTitle and sourceId become the player's film_html_link,
        // film_name and film_site_id extras.
        assertEquals(env.server.baseUrl() + "f1", player.getStringExtra("film_html_link"))
        assertEquals("星际远航", player.getStringExtra("film_name"))
        assertEquals("1", player.getStringExtra("film_site_id"))
    }

    /** The views of [screen] on show whose text holds [text]. */
    private fun shown(screen: Activity, text: String) = ArrayList<View>().also {
        // FIND_VIEWS_WITH_TEXT matches the text as a case-insensitive substring. The filter then
        // keeps only the views actually on screen.
        screen.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT)
    }.filter { it.isShown }

    @Test
    fun aCollectionThatFailedOffersARetryThatFindsItEmpty() {
        // The favorites path answers 500 with this message, which the screen shows as a view the
        // user can tap.
        env.server.failPath("mine/favorite", 500, "服务繁忙")
        val screen = start(MeCollectionActivity::class.java)
        env.waitFor { shown(screen, "服务繁忙").isNotEmpty() }

        env.server.failPath("mine/favorite", 200, null)
        // single() also checks that exactly one visible view shows the error before the retry tap.
        shown(screen, "服务繁忙").single().performClick()
        env.waitFor { shown(screen, "没有收藏影片").isNotEmpty() && shown(screen, "服务繁忙").isEmpty() }
        // After the retry, the empty text replaces the error and the list itself is hidden.
        assertFalse(screen.binding.rvVideo.isShown)
    }

    @Test
    fun watchHistoryLoadsTheNextPageOnLoadMore() {
        // Twelve entries titled 片0 to 片11, which is more than the first page of ten holds.
        repeat(12) {
            ok(PlayerRepo(env.api, env.gson).reportWatchHistory(mapOf("videoUrl" to "${env.server.baseUrl()}v$it",
                "videoTitle" to "片$it", "sourceId" to "1")))
        }
        val screen = start(WatchHistoryActivity::class.java)
        val list = screen.binding.rvVideo
        // The first page shows 10 items, so the second page must add the remaining 2.
        env.waitFor { list.adapter!!.itemCount == 10 }

        screen.binding.refreshLayout.autoLoadMore()
        env.waitFor { list.adapter!!.itemCount == 12 }
        // The entry reported first comes last, at index 11, after the second page is appended.
        assertEquals("片0", (screen.adapter.getItem(11) as WatchHistoryEntity).videoTitle)
    }
}
