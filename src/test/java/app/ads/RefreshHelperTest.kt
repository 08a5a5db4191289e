/*
 * Checks RefreshHelper's paging. A refresh sets page 1 and the next setData replaces the items, a
 * load more sets page 2 and appends, and a page of three after a page of ten stops further
 * loading.
 */
package app.ads

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dorvofen.xytx.film.bean.VideoEpisodeEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RefreshHelperTest {

    private fun episodes(from: Int, count: Int) = (from until from + count).map { VideoEpisodeEntity(episode = it) }

    @Test
    fun firstPageReplacesNextPageAppendsAndAShortPageEndsLoadingMore() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = SmartRefreshLayout(activity).apply { addView(RecyclerView(activity)) }
        activity.setContentView(layout)
        val adapter = EpisodeRightAdapter()
        // Episodes 100 to 103 are already there before the refresh, so the first assertion shows
        // they were replaced rather than kept.
        adapter.submitList(episodes(100, 4))
        val helper = RefreshHelper(adapter, layout)
        val calls = mutableListOf<String>()
        helper.setPagingCallback(object : PagingCallback {
            // Each callback records helper.page as it stands when the callback is called, which
            // shows the page was set before the callback ran.
            override fun onRefresh() { calls += "refresh ${helper.page}" }
            override fun onLoadMore() { calls += "more ${helper.page}" }
        })

        helper.onRefresh(layout)
        helper.setData(episodes(1, 10))
        assertEquals((1..10).toList(), adapter.items.map { it.episode })

        helper.onLoadMore(layout)
        helper.setData(episodes(11, 3))
        assertEquals((1..13).toList(), adapter.items.map { it.episode })
        assertEquals(listOf("refresh 1", "more 2"), calls)
        // autoLoadMore returning false shows the layout won't start another load after the short
        // page.
        assertFalse(layout.autoLoadMore())
    }
}
