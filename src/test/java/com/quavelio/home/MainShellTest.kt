/*
 * Exercises MainActivity's navigation shell. It covers switching tabs from the bar, back walking
 * through the visited tabs with a double-back exit on home, a profile name taken from the
 * signed-in account, and the screens that the profile cards and search icons start.
 * FirebaseAuth.signInForTest sets the account the app sees, and tearDown signs out so a later test
 * does not inherit a user. Started activities are read through Robolectric's shadow, and each
 * nextStartedActivity call takes one recorded intent off the queue, so every click is checked
 * against exactly one new start.
 */
package com.quavelio.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.StandInBackend
import com.google.firebase.auth.FirebaseAuth
import com.quavelio.R
import com.quavelio.SnapshotWritesRule
import com.quavelio.startBackend
import com.quavelio.user.DownloadsActivity
import com.quavelio.user.FavoritesActivity
import com.quavelio.user.SearchActivity
import com.quavelio.user.SettingsActivity
import com.quavelio.user.SubtitleSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    @get:Rule val writes = SnapshotWritesRule()
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var backend: StandInBackend
    private fun text(id: Int) = ApplicationProvider.getApplicationContext<android.content.Context>().getString(id)
    /**
     * Finds a tab by its content description, taken from the string resource, and clicks it.
     */
    private fun tab(id: Int) = compose.onNodeWithContentDescription(text(id)).performClick()

    @Before fun setUp() { backend = startBackend() }
    @After fun tearDown() { FirebaseAuth.signInForTest(null); backend.stop() }

    /**
     * tabs switch from the floating bar; back walks the visited tabs in order (events, movies,
     * home), and on home the first back shows the toast and a second one within 2 s finishes.
     */
    @Test fun backWalksTabHistoryThenDoubleBackExits() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        tab(R.string.nav_movies)
        compose.onNodeWithText(text(R.string.movies_title)).assertExists()
        tab(R.string.nav_events)
        compose.onNodeWithText(text(R.string.movies_title)).assertDoesNotExist()
        lateinit var activity: MainActivity
        scenario.onActivity { activity = it }
        // Each back press is followed by waitForIdle, so the tab change has recomposed before
        // anything is asserted.
        val back = { activity.onBackPressedDispatcher.onBackPressed(); compose.waitForIdle() }
        // The first back leaves events and returns to movies, the previously visited tab.
        back()
        compose.onNodeWithText(text(R.string.movies_title)).assertExists()
        // The second back returns to home, the first tab, and the activity must stay open.
        back()
        compose.onNodeWithText(text(R.string.movies_title)).assertDoesNotExist()
        assertFalse(activity.isFinishing)
        // The two presses on home follow each other at once, well within 2 s.
        activity.onBackPressedDispatcher.onBackPressed()
        // On home, the first back only shows the exit toast.
        assertEquals("اضغط مرة أخرى للخروج", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        // A second press straight after the first finishes the activity.
        assertTrue(activity.isFinishing)
    }

    /** the profile name comes from the signed-in user's email. */
    @Test fun profileNameFollowsSignedInUser() {
        FirebaseAuth.signInForTest("admin@example.com")
        ActivityScenario.launch(MainActivity::class.java)
        tab(R.string.nav_profile)
        // The admin account shows a name with a shield mark. After signing out and opening the
        // profile again, the plain demo name must appear, so the name is not kept from the first
        // visit.
        compose.onNodeWithText("Demo Admin 🛡️").assertExists()
        FirebaseAuth.signInForTest(null)
        tab(R.string.nav_home)
        tab(R.string.nav_profile)
        compose.onNodeWithText("Demo User").assertExists()
    }

    /** The profile cards and the movies and series search icons open their screens (a tall phone shows every card above the tab bar). */
    @Config(qualifiers = "h900dp")
    @Test fun profileCardsAndSearchIconsOpenTheirScreens() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        lateinit var activity: MainActivity
        scenario.onActivity { activity = it }
        val started = { shadowOf(activity).nextStartedActivity?.component?.className }
        tab(R.string.nav_profile)
        listOf(
            "تفضيلات التطبيق" to SettingsActivity::class.java,
            "المفضلة" to FavoritesActivity::class.java,
            "التنزيلات" to DownloadsActivity::class.java,
            "إعدادات الترجمة" to SubtitleSettingsActivity::class.java
        ).forEach { (title, target) ->
            compose.onNodeWithText(title).performClick()
            // Each card must start its own activity. Because started() takes the next intent off
            // the queue, an extra start would fail the next check.
            assertEquals(target.name, started())
        }
        // The two information cards open nothing.
        compose.onNodeWithText("الأجهزة المتصلة").performClick()
        // A null result means the information card started no activity.
        assertEquals(null, started())
        for (section in listOf(R.string.nav_movies, R.string.nav_series)) {
            tab(section)
            compose.onNodeWithContentDescription(text(R.string.search)).performClick()
            // The search icon on both the movies tab and the series tab opens the same
            // SearchActivity.
            assertEquals(SearchActivity::class.java.name, started())
        }
    }
}
