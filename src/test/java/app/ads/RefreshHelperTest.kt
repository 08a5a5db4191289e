/*
 * Checks RefreshHelper's paging against a real SmartRefreshLayout under Robolectric. The first
 * test calls the helper's onRefresh and onLoadMore directly, each followed by setData. It checks
 * that a refresh replaces the adapter's list, that a load-more appends to it, and that the
 * PagingCallback already sees the advanced page number. It also checks that a page shorter than
 * the one before stops further loading. The second test measures and lays out a layout with a
 * header and footer, opens each one, and checks that finishRefresh and finishLoadMore bring the
 * layout back to RefreshState.None.
 */
package app.ads

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorvofen.xytx.film.bean.VideoEpisodeEntity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RefreshHelperTest {

    /**
     * Builds entities numbered from `from` up to `from + count - 1`. For example, episodes(11, 3)
     * gives episodes 11, 12 and 13, so each page can be told apart by its numbers.
     */
    private fun episodes(from: Int, count: Int) = (from until from + count).map { VideoEpisodeEntity(episode = it) }

    @Test
    fun firstPageReplacesNextPageAppendsAndAShortPageEndsLoadingMore() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = SmartRefreshLayout(activity).apply { addView(RecyclerView(activity)) }
        activity.setContentView(layout)
        val adapter = EpisodeRightAdapter()
        // Seeds four items numbered 100 to 103, so the next assertion shows that a refresh throws
        // away what the adapter held before.
        adapter.submitList(episodes(100, 4))
        val helper = RefreshHelper(adapter, layout)
        val calls = mutableListOf<String>()
        helper.setPagingCallback(object : PagingCallback {
            // Records helper.page as seen inside the callback. This shows the helper sets the page
            // before calling out: 1 for a refresh, 2 for the following load-more.
            override fun onRefresh() { calls += "refresh ${helper.page}" }
            override fun onLoadMore() { calls += "more ${helper.page}" }
        })

        // The listener methods are called directly with the layout, so no gesture or layout pass
        // is needed. setData then supplies the page that the callback would have fetched.
        helper.onRefresh(layout)
        helper.setData(episodes(1, 10))
        assertEquals((1..10).toList(), adapter.items.map { it.episode })

        helper.onLoadMore(layout)
        // Three items, fewer than the ten of the first page. They are appended, giving episodes 1
        // to 13.
        helper.setData(episodes(11, 3))
        assertEquals((1..13).toList(), adapter.items.map { it.episode })
        assertEquals(listOf("refresh 1", "more 2"), calls)
        // autoLoadMore() returns false when the layout will not start a load, which is how the end
        // of paging shows here after the short page.
        assertFalse(layout.autoLoadMore())
    }

    @Test
    fun finishRefreshEndsThePullAndFinishLoadMoreEndsTheLoad() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = SmartRefreshLayout(activity).apply {
            setRefreshHeader(MaterialHeader(activity))
            setRefreshFooter(ClassicsFooter(activity))
            addView(RecyclerView(activity))
        }
        activity.setContentView(layout)
        val helper = RefreshHelper(EpisodeRightAdapter(), layout)
        helper.setPagingCallback(object : PagingCallback {
            override fun onRefresh() {}
            override fun onLoadMore() {}
        })
        // Gives the layout a real size at 1080x1920, so that autoRefresh and autoLoadMore have a
        // laid-out header and footer to open.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout.layout(0, 0, 1080, 1920)

        layout.autoRefresh(0)
        // Runs the main looper two seconds ahead so the zero-delay open animation completes before
        // the state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(layout.state.isOpening)
        helper.finishRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(RefreshState.None, layout.state)

        // Load-more is enabled explicitly before autoLoadMore, so the footer can open and
        // finishLoadMore has a load to end.
        layout.setEnableLoadMore(true)
        layout.autoLoadMore(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(layout.state.isOpening)
        helper.finishLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(RefreshState.None, layout.state)
    }
}
