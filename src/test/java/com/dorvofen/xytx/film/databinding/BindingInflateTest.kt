/*
 * Inflates three generated view bindings under Robolectric and checks that their views are bound,
 * then checks that the layout ids exposed by AppLayouts equal the R.layout ids. Both tests use one
 * Activity created per test instance. Its context supplies the LayoutInflater and the resources
 * used for the name lookup.
 */
package com.dorvofen.xytx.film.databinding

import android.app.Activity
import android.view.LayoutInflater
import app.ads.AppLayouts
import com.dorvofen.xytx.film.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Inflates app layouts through their bindings in an activity themed by the manifest's AppTheme. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    /**
     * A plain Activity built and created through Robolectric. Only its context is used, for
     * inflation and for resolving resource names.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).create().get()
    private val inflater = LayoutInflater.from(activity)

    @Test
    fun materialAndLibraryViewsAreBound() {
        val item = CollectionItemVideoBinding.inflate(inflater)
        assertNotNull(item.tvGoPlayer)
        assertNotNull(item.ivCoverImage)
        val home = FragmentHomeBinding.inflate(inflater)
        assertNotNull(home.tabLayout)
        assertNotNull(home.viewPager)
        val lookFilm = ActivityLookFilmBinding.inflate(inflater)
        assertNotNull(lookFilm.spinnerView)
        assertNotNull(lookFilm.etFilmName)
    }

    @Test
    fun layoutIdsAreTheFixedOnes() {
        assertEquals(AppLayouts.collection_item_video, R.layout.collection_item_video)
        assertEquals(AppLayouts.fragment_home, R.layout.fragment_home)
        assertEquals(AppLayouts.activity_look_film, R.layout.activity_look_film)
        // activity_main is checked by its full resource name rather than against R, so the id must
        // resolve to a layout in this package's namespace.
        assertEquals("com.dorvofen.xytx.film:layout/activity_main",
            activity.resources.getResourceName(AppLayouts.activity_main))
    }
}
