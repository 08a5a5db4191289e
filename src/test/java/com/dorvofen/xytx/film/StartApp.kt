/*
 * Walks the app from its launch intent, one screen at a time. Each intent is built into an
 * activity by Robolectric. goOn then idles that screen, taps the agreement and reward dialogs it
 * shows, and returns the next intent. The walk ends at MainActivity, where the tabs are printed,
 * or at a screen that starts nothing within 20 s of wall time.
 */
package com.dorvofen.xytx.film

import android.app.Activity
import android.content.Intent
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import app.ads.FirstLauncherDialog
import app.ads.TabProvider
import com.dorvofen.xytx.film.launcher.FrontMatterActivity
import common.RewardDialog
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Starts the app (README, "Start the app"): the stand-in server up, the launcher activity that the
 * manifest names launched by Robolectric, then every screen it goes on to, each printed as it is
 * reached. The agreement is entered and front-matter reward ads are watched, as a user would.
 * Not a test of the suite (its name matches no test pattern): run it with
 * `mvn -B -o test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    /**
     * No device is passed, so the rule sets up the server and network but registers nothing and
     * leaves api unset.
     */
    @get:Rule val env = TestEnv()

    @Test
    fun start() {
        println("Stand-in server at ${env.server.baseUrl()}")
        val context = env.app
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        while (intent != null) {
            val screen = Robolectric.buildActivity(
                Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
            ).setup().get()
            println("Screen: ${screen.javaClass.name}")
            intent = goOn(screen)
        }
    }

    /** Acts on what the screen shows and returns the screen it starts, or null when it stays. */
    private fun goOn(screen: Activity): Intent? {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // 600 ms of looper time per round lets delays and posted work on the screen run.
            env.looper.idleFor(Duration.ofMillis(600))
            shadowOf(screen).nextStartedActivity?.let { return it }
            // MainActivity is the last screen: its tabs and visible fragments are printed and the
            // walk stops.
            if (screen is MainActivity) {
                println("  Tabs: " + TabProvider.INSTANCE.getTabs().joinToString { it.tabName })
                println("  Showing: " + screen.supportFragmentManager.fragments.filter { !it.isHidden }
                    .joinToString { "${it.tag} (${it.javaClass.name})" })
                return null
            }
            val agreement = (screen as? FragmentActivity)?.supportFragmentManager
                ?.findFragmentByTag("FirstLauncherDialog") as FirstLauncherDialog?
            if (agreement?.dialog?.isShowing == true) {
                println("  First-launch agreement shown: Enter")
                agreement.binding.btnEnter.performClick()
            }
            val reward = ShadowDialog.getLatestDialog() as? RewardDialog
            // A showing reward dialog is answered only on the front-matter screen, by tapping its
            // watch button.
            if (screen is FrontMatterActivity && reward?.isShowing == true) {
                val watch = reward.findViewById<Button>(R.id.tv_look_ad)
                println("  Front-matter reward dialog (${watch.text}): watch an ad")
                watch.performClick()
            }
            // The clicks above may have started the next screen during this round. If it started
            // none, null is returned and the walk ends.
            if (screen.isFinishing) return shadowOf(screen).nextStartedActivity
        }
        println("  (stays on this screen)")
        return null
    }
}
