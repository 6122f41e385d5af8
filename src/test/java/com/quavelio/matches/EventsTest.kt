/*
 * Checks that the events tab lists the matches from the backend, and that tapping one switches
 * MainActivity to the live tab playing that match's channel. EventsViewModel is taken from the
 * activity's provider, so the test sees the same list the screen shows. The backend is stopped in
 * the finally block even when an assertion fails.
 */
package com.quavelio.matches

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quavelio.R
import com.quavelio.awaitTrue
import com.quavelio.home.MainActivity
import com.quavelio.startBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventsTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** the events tab lists the stand-in's matches; a tap opens the live tab on the match's channel. */
    @Test fun tappingMatchOpensLiveTabOnItsChannel() {
        val backend = startBackend()
        try {
            val scenario = ActivityScenario.launch(MainActivity::class.java)
            val fullScreen = "ملء الشاشة"
            val events = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.nav_events)
            compose.onNodeWithContentDescription(events).performClick()
            lateinit var vm: EventsViewModel
            scenario.onActivity { vm = ViewModelProvider(it)[EventsViewModel::class.java] }
            compose.awaitTrue { vm.events.value.isNotEmpty() }
            val match = vm.events.value.first()
            // Tapping the away team's name opens the match. The events tab label disappearing
            // shows that the tab has changed.
            compose.onNodeWithText(match.awayTeam).performClick()
            compose.onNodeWithText(events).assertDoesNotExist()
            // The activity's liveChannelName must hold the match's channel, which shows the live
            // tab was opened on it.
            scenario.onActivity { assertEquals(match.channelName, it.liveChannelName) }
            // Back from fullscreen only leaves fullscreen: the live tab stays, its channel playing.
            compose.onNodeWithContentDescription(fullScreen).performClick()
            compose.onNodeWithContentDescription(fullScreen).assertDoesNotExist()
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // Back brings the fullscreen button back instead of leaving the tab, so while
            // fullscreen is on, the first back is handled by fullscreen mode.
            compose.onNodeWithContentDescription(fullScreen).assertExists()
            // The channel still reaches the connected state after leaving fullscreen.
            compose.awaitTrue { compose.onAllNodesWithText("متصل").fetchSemanticsNodes().isNotEmpty() }
        } finally {
            backend.stop()
        }
    }
}
