/*
 * Drives ExperienceSelectionActivity under Robolectric. Choosing the live tile highlights only
 * that tile, through its stroke width, and the open button stores the choice and starts
 * SyncActivity. The stored value is read straight back from the "app_settings" shared preferences.
 */
package com.quavelio.home

import android.content.Context
import com.quavelio.R
import com.google.android.material.imageview.ShapeableImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExperienceSelectionTest {
    /** tapping Live strokes only the live tile; Open stores LIVE and starts SyncActivity. */
    @Test fun liveTileIsHighlightedAndStoredOnOpen() {
        val activity = Robolectric.buildActivity(ExperienceSelectionActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.btn_mode_live)!!.performClick()
        val stroke = { id: Int -> activity.findViewById<ShapeableImageView>(id)!!.strokeWidth }
        // Only the live image gets a stroke width of 6, and the movies and all images stay at 0,
        // so exactly one tile looks selected.
        assertEquals(listOf(0f, 6f, 0f), listOf(stroke(R.id.img_movies), stroke(R.id.img_live), stroke(R.id.img_all)))
        activity.findViewById<android.view.View>(R.id.btn_open)!!.performClick()
        assertEquals("LIVE", activity.getSharedPreferences("app_settings", Context.MODE_PRIVATE).getString("experience_mode", null))
        assertEquals(SyncActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
