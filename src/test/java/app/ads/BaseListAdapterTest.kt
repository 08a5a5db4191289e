/*
 * Checks that the list adapter's item and child click listeners get the adapter position of the
 * clicked row, so getItem returns that row's own entity. Three episodes are bound to a
 * RecyclerView, which is laid out at a fixed size, and then the rows' views are clicked directly.
 */
package app.ads

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvofen.xytx.film.R
import com.dorvofen.xytx.film.bean.VideoEpisodeEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseListAdapterTest {

    @Test
    fun itemAndChildClicksReportTheClickedRowsPositionAndItem() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = EpisodeRightAdapter()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        val clicks = mutableListOf<Pair<String, VideoEpisodeEntity?>>()
        adapter.setOnItemClickListener { a, _, position -> clicks += "item" to a.getItem(position) }
        adapter.setOnChildClickListener(R.id.tv_episode) { a, _, position -> clicks += "child" to a.getItem(position) }
        val episodes = (1..3).map { VideoEpisodeEntity(episode = it) }
        adapter.submitList(episodes)
        activity.setContentView(list)
        // Measuring and laying out at 1000 by 2000 creates and binds the view holders. Without
        // this, findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The child listener is registered for tv_episode, so a click on that view, not on the
        // row, is what reports "child".
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_episode).performClick()

        assertEquals(listOf("item", "child"), clicks.map { it.first })
        // assertSame checks identity: the listener received the submitted object, not an equal
        // copy.
        assertSame(episodes[2], clicks[0].second)
        assertSame(episodes[1], clicks[1].second)
    }
}
