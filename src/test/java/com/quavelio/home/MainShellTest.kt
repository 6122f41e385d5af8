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
import com.quavelio.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var backend: StandInBackend
    private fun text(id: Int) = ApplicationProvider.getApplicationContext<android.content.Context>().getString(id)
    private fun tab(id: Int) = compose.onNodeWithContentDescription(text(id)).performClick()

    @Before fun setUp() { backend = startBackend() }
    @After fun tearDown() { FirebaseAuth.signInForTest(null); backend.stop() }

    /**
     * J3: tabs switch from the floating bar; back from a tab returns to home, and on home the first
     * back shows the toast and a second one within 2 s finishes. (NavHost's own back handler is
     * registered after MainScreen's, so it pops a tab before MainScreen's tab history is consulted.)
     */
    @Test fun backFromTabThenDoubleBackExits() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        tab(R.string.nav_movies)
        compose.onNodeWithText(text(R.string.movies_title)).assertExists()
        tab(R.string.nav_events)
        compose.onNodeWithText(text(R.string.nav_events)).assertExists()
        lateinit var activity: MainActivity
        scenario.onActivity { activity = it }
        val back = { activity.onBackPressedDispatcher.onBackPressed(); compose.waitForIdle() }
        back()
        compose.onNodeWithText(text(R.string.nav_events)).assertDoesNotExist()
        compose.onNodeWithText(text(R.string.movies_title)).assertDoesNotExist()
        // The two presses on home follow each other at once, well within 2 s.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("اضغط مرة أخرى للخروج", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** J16: the profile name comes from the signed-in user's email. */
    @Test fun profileNameFollowsSignedInUser() {
        FirebaseAuth.signInForTest("admin@example.com")
        ActivityScenario.launch(MainActivity::class.java)
        tab(R.string.nav_profile)
        compose.onNodeWithText("Demo Admin 🛡️").assertExists()
        FirebaseAuth.signInForTest(null)
        tab(R.string.nav_home)
        tab(R.string.nav_profile)
        compose.onNodeWithText("Demo User").assertExists()
    }
}
