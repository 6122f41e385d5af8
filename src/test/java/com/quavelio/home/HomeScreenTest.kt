/*
 * Compose UI tests of MainActivity's home tab under Robolectric, on a 400×800 dp screen. Each test
 * starts a fresh backend and empties the watch history first, because WatchHistoryRepository keeps
 * its entries from one test to the next. tearDown resets SyncData.appConfig and stops the backend,
 * so a config loaded in one test does not carry into another. The helpers text and shown resolve
 * string resources and look for any node with a given text, and awaitTrue is used to wait for
 * those conditions while the screen loads. View models are taken from ViewModelProvider on the
 * launched activity, so the test reads the same instances the screen uses.
 */
package com.quavelio.home

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.StandInBackend
import com.quavelio.R
import com.quavelio.SnapshotWritesRule
import com.quavelio.awaitTrue
import com.quavelio.core.AppConfig
import com.quavelio.core.CoreContext
import com.quavelio.core.ServiceSettings
import com.quavelio.core.SyncData
import com.quavelio.core.TMDBMedia
import com.quavelio.startBackend
import com.quavelio.user.WatchHistoryRepository
import com.quavelio.vod.VODViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class HomeScreenTest {
    @get:Rule val writes = SnapshotWritesRule()
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var backend: StandInBackend
    private fun text(id: Int) = ApplicationProvider.getApplicationContext<android.content.Context>().getString(id)
    /**
     * onAllNodes returns an empty list rather than failing when nothing matches, so shown can
     * serve as a repeated wait condition.
     */
    private fun shown(t: String) = compose.onAllNodes(hasText(t)).fetchSemanticsNodes().isNotEmpty()
    /**
     * Removes each current history entry by its media id, so the continue-watching row starts
     * empty.
     */
    private fun clearHistory() = WatchHistoryRepository.historyFlow.value.forEach { WatchHistoryRepository.removeFromHistory(it.media.id) }

    @Before fun setUp() { backend = startBackend(); clearHistory() }
    @After fun tearDown() { SyncData.appConfig = AppConfig(); backend.stop() }

    /** sections from the stand-in; "view all" on the genre row opens movies on that genre; re-tapping Home reloads. */
    @Test fun sectionsViewAllGenreAndReloadOnReselect() {
        lateinit var activity: MainActivity
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        compose.awaitTrue { home.sections.value.isNotEmpty() }
        // Waits until the first item of the first section is drawn on screen, not only loaded into
        // the view model.
        compose.awaitTrue { shown(home.sections.value.first().items.first().displayName) }
        // Genre rows have keys that start with "MOVIE_GENRE_" followed by the genre id. For
        // example, a key of "MOVIE_GENRE_28" must leave 28 selected on the movies tab.
        val genre = home.sections.value.first { it.key.startsWith("MOVIE_GENRE_") }
        // The genre row can sit below the fold on an 800 dp screen, so the vertically scrollable
        // node is scrolled until the row's title is composed.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(hasText(genre.title))
        // Several rows have a view-all label, and the sibling match picks the one in the genre's
        // row.
        compose.onNode(hasText(text(R.string.view_all)) and hasAnySibling(hasText(genre.title))).performClick()
        compose.awaitTrue { shown(text(R.string.movies_title)) }
        assertEquals(genre.key.removePrefix("MOVIE_GENRE_").toInt(), ViewModelProvider(activity)[VODViewModel::class.java].selectedGenreId.value)
        // Home again, then a second tap reloads: with TMDB unreachable the error view shows, and
        // retry brings the sections back.
        compose.onNodeWithContentDescription(text(R.string.nav_home)).performClick()
        compose.awaitTrue { shown(genre.title) || home.sections.value.isNotEmpty() }
        // Nothing listens on port 1 of localhost, so the reload fails and the retry view appears.
        ServiceSettings.pointAt("http://127.0.0.1:1")
        // A second tap on the Home tab, which is already selected, is what triggers the reload.
        compose.onNodeWithContentDescription(text(R.string.nav_home)).performClick()
        compose.awaitTrue { shown(text(R.string.retry)) }
        ServiceSettings.pointAt(backend.baseUrl())
        compose.onNodeWithText(text(R.string.retry)).performClick()
        compose.awaitTrue { home.sections.value.isNotEmpty() && !shown(text(R.string.retry)) }
    }

    /** the config's notice shows above the hero, and its close button dismisses it for good. */
    @Test fun noticeFromConfigIsDismissed() {
        // Loads the config directly to learn the notice text. The !! makes the test fail if the
        // config has no notice.
        val notice = runBlocking { SyncData.load() }.notice!!
        ActivityScenario.launch(MainActivity::class.java)
        compose.awaitTrue { shown(notice) }
        compose.onNodeWithContentDescription("\u0625\u063a\u0644\u0627\u0642 \u0627\u0644\u062a\u0646\u0648\u064a\u0647").performClick()
        compose.onNodeWithContentDescription(text(R.string.nav_home)).performClick()
        // Selecting Home again reloads the screen, and the notice must still be hidden afterwards,
        // so the dismissal outlasts a reload.
        compose.waitForIdle()
        assertFalse(shown(notice))
    }

    /** a history entry shows its minutes left; remove, then confirm, takes it out of the row and the store. */
    @Test fun continueWatchingRemoveAfterConfirm() {
        // 18 minutes watched out of 60 leaves 42 minutes, which is the label the test then waits
        // for.
        WatchHistoryRepository.saveProgress(TMDBMedia(id = 424242, title = "فيلم للمتابعة"), 18 * 60_000L, 60 * 60_000L)
        ActivityScenario.launch(MainActivity::class.java)
        compose.awaitTrue { shown("متبقي 42د") }
        // A long press on the entry opens the removal confirmation.
        compose.onNodeWithText("متبقي 42د").performTouchInput { longClick() }
        compose.awaitTrue { shown(text(R.string.remove_from_continue_watching)) }
        compose.onNodeWithText(text(R.string.remove)).performClick()
        compose.waitForIdle()
        assertFalse(shown("متبقي 42د"))
        assertTrue(WatchHistoryRepository.historyFlow.value.isEmpty())
        // The persisted JSON is checked as well, so the removal must reach storage and not only
        // the in-memory flow.
        val stored = CoreContext.get().getSharedPreferences("royal_watch_history_prefs", 0).getString("history_items_json", null)
        assertFalse(stored!!.contains("424242"))
    }
}
