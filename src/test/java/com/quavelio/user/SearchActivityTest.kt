/*
 * Drives the search screen against a StandInBackend started on a free port (0), with
 * ServiceSettings pointed at it before each test. Through the screen it checks query results,
 * series navigation, the recent-search list and the error and retry path. The backend field is
 * nullable so the error test can stop it and later start a new one, and @After stops whichever is
 * running.
 */
package com.quavelio.user

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import backend.StandInBackend
import com.quavelio.SnapshotWritesRule
import com.quavelio.core.NavigationDataHolder
import com.quavelio.core.ServiceSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    /**
     * JUnit applies order 0 outside order 1, so this rule is in place before SearchActivity
     * launches and stays until after it closes.
     */
    @get:Rule(order = 0) val writes = SnapshotWritesRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<SearchActivity>()
    /**
     * Runs during construction, before any rule starts the activity, so the first search already
     * reaches this backend.
     */
    private var backend: StandInBackend? = StandInBackend.start(0).also { ServiceSettings.pointAt(it.baseUrl()) }

    @After fun stop() { backend?.stop() }

    /**
     * Polls for up to 10 seconds, because results arrive over the network rather than inside a
     * compose idle.
     */
    private fun waitForText(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun queryFindsMovieAndSeriesOpensDetailsAndClearAllEmptiesRecent() {
        rule.onNode(hasSetTextAction()).performTextInput("Falcon")
        waitForText("Desert Falcon")
        rule.onNodeWithText("Falcon Chronicles").assertExists()
        rule.onNodeWithText("Falcon Chronicles").performClick()
        val started = shadowOf(rule.activity).nextStartedActivity
        assertEquals("com.quavelio.vod.SeriesDetailsActivity", started.component?.className)
        assertEquals("Falcon Chronicles", NavigationDataHolder.getSeries(started.getStringExtra("series_key"))?.title)
        // The series id extra keeps the backend's "tv-201" form and not a bare number.
        assertEquals("tv-201", started.getStringExtra("series_id"))

        // Clearing the field through this button leaves "Falcon" listed as a recent search. The
        // clear-all button then removes it from both the screen and RecentSearches storage.
        rule.onNodeWithContentDescription("\u0645\u0633\u062d").performClick()
        rule.onNodeWithText("Falcon").assertExists()
        rule.onNodeWithText("مسح الكل").performClick()
        rule.onNodeWithText("Falcon").assertDoesNotExist()
        assertTrue(RecentSearches.load(rule.activity).isEmpty())
    }

    @Test
    fun errorShowsMarkAndRetrySearchesAgain() {
        // With no backend, the search fails and the screen shows the "!" error mark.
        backend?.stop(); backend = null
        rule.onNode(hasSetTextAction()).performTextInput("Falcon")
        waitForText("!")
        // The new backend gets a new port, so ServiceSettings must be repointed before retry for
        // the retried search to reach it.
        backend = StandInBackend.start(0).also { ServiceSettings.pointAt(it.baseUrl()) }
        rule.onNodeWithText("\u0625\u0639\u0627\u062f\u0629 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629").performClick()
        waitForText("Desert Falcon")
    }
}
