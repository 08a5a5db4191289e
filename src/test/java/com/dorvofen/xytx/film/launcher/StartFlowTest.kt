/*
 * Drives the app's start from the package's launch intent. On a first run, LauncherActivity shows
 * the FirstLauncherDialog agreement. Entering through it stores APP_TOKEN and app_first_launcher
 * in ParamMap and starts MainActivity or FrontMatterActivity, depending on the server's
 * front-matter count. Server settings such as the front-matter count or the risk flag must be set
 * before enter(), so the registration sees them. launcher() builds the activity, agreement() first
 * moves past the button debounce and then looks up the dialog, and enter() clicks Enter and waits
 * for the next started activity. MainActivity is then built from that intent to check its tabs,
 * tab switching and reward crediting.
 */
package com.dorvofen.xytx.film.launcher

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.recyclerview.widget.RecyclerView
import app.ads.AppCommand
import app.ads.FirstLauncherDialog
import app.ads.ParamMap
import app.ads.RewardEvent
import com.dorvofen.xytx.film.MainActivity
import com.dorvofen.xytx.film.TestEnv
import com.dorvofen.xytx.film.me.activity.WebAgreementActivity
import com.dorvofen.xytx.film.vonly.VipOnlyFragment
import com.dorvofen.xytx.film.widget.watch.WatchTimeManager2
import common.RewardDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * The start (J1, J3-J11): LauncherActivity as the manifest launches it, against the stand-in
 * server and ad SDK, up to MainActivity's tabs.
 */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    /**
     * A JUnit rule field, so each test gets its own TestEnv, through which it reads the app,
     * server and looper.
     */
    @get:Rule val env = TestEnv()

    private fun launcher(): LauncherActivity {
        // Resolves the activity the manifest declares as launcher, so the test starts with the
        // same intent a home-screen tap would send. The `!!` fails the test if no launcher is
        // declared.
        val intent = env.app.packageManager.getLaunchIntentForPackage(env.app.packageName)!!
        return Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
    }

    /** The agreement, its buttons past their debounce (the clock under Robolectric starts near 0). */
    private fun agreement(launcher: LauncherActivity): FirstLauncherDialog? {
        env.pastDebounce()
        // Returns null when no dialog was added, as on a launch after the agreement was accepted.
        return launcher.supportFragmentManager.findFragmentByTag("FirstLauncherDialog") as FirstLauncherDialog?
    }

    /** Enters through the agreement and returns the screen the launcher goes on to. */
    private fun enter(): Intent {
        val launcher = launcher()
        agreement(launcher)!!.binding.btnEnter.performClick()
        var next: Intent? = null
        // Polls until the launcher starts its next activity. Reading nextStartedActivity removes
        // the intent from the shadow's queue, so the intent is kept in `next` rather than read a
        // second time.
        env.idleUntil { next = shadowOf(launcher).nextStartedActivity; next != null }
        assertTrue(launcher.isFinishing)
        return next!!
    }

    /**
     * The tabs are the adapter items of the bottom bar's second child, which the cast expects to
     * be a RecyclerView.
     */
    private fun tabCount(main: MainActivity) =
        (main.binding.bottomBarView.getChildAt(1) as RecyclerView).adapter!!.itemCount

    @Test
    fun aFirstRunShowsTheAgreementWhoseLinksOpenTheAgreementPages() {
        val launcher = launcher()
        val dialog = agreement(launcher)!!
        assertTrue(dialog.dialog!!.isShowing)

        // Collects every ClickableSpan in the privacy tip text. Clicking the first one must open
        // WebAgreementActivity with app_agreement 2, whereas the settings privacy row passes 1.
        val links = (dialog.binding.tvPrivacyTips.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        links[0].onClick(dialog.binding.tvPrivacyTips)
        val page = shadowOf(launcher).nextStartedActivity
        assertEquals(WebAgreementActivity::class.java.name, page.component!!.className)
        assertEquals(2, page.getIntExtra("app_agreement", 0))
    }

    @Test
    fun enterRegistersAgainstTheServerAndReachesMainWithFiveTabs() {
        // A count of 0 sends the entered user straight to MainActivity, with no front-matter
        // screen.
        env.server.setFrontMatterCount(0)
        val next = enter()
        assertTrue(ParamMap.getString("APP_TOKEN", "")!!.isNotEmpty())
        assertEquals(1, ParamMap.getInt("app_first_launcher", 0))
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Five tabs for a regular user, against the single tab a risk user gets in the next test.
        assertEquals(5, tabCount(main))
        assertNotNull(main.supportFragmentManager.findFragmentByTag("home_browser"))

        // A second launch the same day keeps the token: no agreement, no new registration.
        val token = ParamMap.getString("APP_TOKEN", "")
        val again = launcher()
        assertNull(agreement(again))
        env.idleUntil { shadowOf(again).nextStartedActivity != null }
        assertEquals(token, ParamMap.getString("APP_TOKEN", ""))
    }

    @Test
    fun aRiskUserGetsTheSingleVipTab() {
        // Set before enter(), so the registration made by Enter returns the risk flag 1.
        env.server.setRiskFlagForNewUsers(1)
        val next = enter()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The default "x" would come back if the key were never written, so this assertion shows
        // the key was stored, with an empty value.
        assertEquals("", ParamMap.getString("TAKU_APP_ID", "x"))

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(1, tabCount(main))
        assertTrue(main.supportFragmentManager.findFragmentByTag("vip_only") is VipOnlyFragment)
    }

    @Test
    fun aFrontMatterCountSendsTheUserThroughFrontMatterFirst() {
        // A count of 1 routes the entered user through FrontMatterActivity before MainActivity.
        env.server.setFrontMatterCount(1)
        val next = enter()
        assertEquals(FrontMatterActivity::class.java.name, next.component!!.className)

        val frontMatter = Robolectric.buildActivity(FrontMatterActivity::class.java, next).setup().get()
        // FrontMatterActivity shows a RewardDialog as soon as it is set up. The click on
        // tv_look_ad runs the ad flow, after which the screen starts MainActivity and finishes.
        val dialog = ShadowDialog.getLatestDialog() as RewardDialog
        dialog.findViewById<android.view.View>(com.dorvofen.xytx.film.R.id.tv_look_ad).performClick()
        var main: Intent? = null
        env.idleUntil { main = shadowOf(frontMatter).nextStartedActivity; main != null }
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        assertTrue(frontMatter.isFinishing)
    }

    @Test
    fun mainSwitchesTabsByExtraAndCommandAndCreditsACompletedReward() {
        env.server.setFrontMatterCount(0)
        val controller = Robolectric.buildActivity(MainActivity::class.java, enter()).setup()
        val main = controller.get()
        // A newly entered user already has watch-time bonus before any reward is credited.
        assertTrue(WatchTimeManager2.hasBonus())

        // The SwitchTab command is handled asynchronously through the activity's event hub, hence
        // the wait. "fuli" selects position 3.
        main.appEventHubs.appCommands.send(AppCommand.SwitchTab("fuli"))
        env.idleUntil { main.binding.bottomBarView.currentPosition == 3 }
        assertEquals(3, main.binding.bottomBarView.currentPosition)
        // A new intent carrying main_tab_index 4 switches tabs synchronously, so the next
        // assertion needs no wait.
        controller.newIntent(Intent(main, MainActivity::class.java).putExtra("main_tab_index", 4))
        assertEquals(4, main.binding.bottomBarView.currentPosition)

        // A completed reward is credited to the view model's lookTime, which the wait expects to
        // reach 40.
        main.appEventHubs.rewardCommands.send(RewardEvent.Completed("reward", "b_reward"))
        env.idleUntil { main.viewModel.lookTime.value == 40L }
        assertEquals(40L, main.viewModel.lookTime.value)
    }

    @Test
    fun theSampleSplashShowsItsAdOnceLoadedAndClosesWhenItIsDismissed() {
        // Built without an intent. The ad's show and dismiss callbacks are seen only through the
        // log, so the test searches ShadowLog for messages starting with onAdShow and onAdDismiss.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        env.looper.idle()
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("onAdShow") })
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("onAdDismiss") })
        assertTrue(splash.isFinishing)
    }

    @Test
    fun exitOnTheAgreementFinishesWithoutRegistering() {
        val launcher = launcher()
        agreement(launcher)!!.binding.btnExit.performClick()
        env.looper.idle()
        // A real 200 ms pause between two idles, so that anything posted to the main looper in the
        // meantime is run by the second idle.
        Thread.sleep(200)
        env.looper.idle()

        assertTrue(launcher.isFinishing)
        assertNull(shadowOf(launcher).nextStartedActivity)
        // Both reads return their defaults, "" and 0, because Exit writes neither key.
        assertEquals("", ParamMap.getString("APP_TOKEN", ""))
        assertEquals(0, ParamMap.getInt("app_first_launcher", 0))
    }
}
