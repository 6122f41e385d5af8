package com.quavelio.home

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import com.quavelio.core.CoreContext
import com.quavelio.core.ServiceSettings
import com.quavelio.core.TMDBMedia
import com.quavelio.user.WatchHistoryRepository
import com.quavelio.vod.VODViewModel
import backend.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class HomeScreenTest {
    private lateinit var backend: StandInBackend
    private val film = TMDBMedia(id = 424242, title = "فيلم للمتابعة", mediaType = "movie")

    // Runs before the activity starts: the stand-in is up and the history holds one film.
    @get:Rule(order = 0)
    val setup = object : ExternalResource() {
        override fun before() {
            backend = StandInBackend.start(0)
            ServiceSettings.pointAt(backend.baseUrl())
            WatchHistoryRepository.historyFlow.value.forEach { WatchHistoryRepository.removeFromHistory(it.media.id) }
            WatchHistoryRepository.saveProgress(film, 18 * 60_000L, 60 * 60_000L)
        }
        override fun after() = backend.stop()
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = rule.activity.getString(id)
    private fun waitForText(t: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(t)).fetchSemanticsNodes().isNotEmpty() }
    private val homeList get() = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))[0]

    @Test
    fun homeShowsSectionsOpensGenreAndReloadsOnReselect() {
        val home = ViewModelProvider(rule.activity)[HomeViewModel::class.java]
        rule.waitUntil(10_000) { home.sections.value.isNotEmpty() }
        val genre = home.sections.value.first { it.key.startsWith("MOVIE_GENRE_") }
        waitForText(home.sections.value.first().items.first().displayName)
        // "View all" on the genre row opens the movies tab filtered to that genre.
        homeList.performScrollToNode(hasText(genre.title))
        rule.onNode(hasText(text(com.quavelio.R.string.view_all)) and hasAnySibling(hasText(genre.title))).performClick()
        rule.waitForIdle()
        val vod = ViewModelProvider(rule.activity)[VODViewModel::class.java]
        assertEquals(genre.key.removePrefix("MOVIE_GENRE_").toInt(), vod.selectedGenreId.value)
        waitForText(text(com.quavelio.R.string.movies_title))
        // Back on home, a second tap reloads: with TMDB unreachable the error view shows, and
        // retry brings the sections back.
        rule.onNodeWithContentDescription(text(com.quavelio.R.string.nav_home)).performClick()
        waitForText(genre.title)
        ServiceSettings.pointAt("http://127.0.0.1:1")
        rule.onNodeWithContentDescription(text(com.quavelio.R.string.nav_home)).performClick()
        waitForText(text(com.quavelio.R.string.retry))
        ServiceSettings.pointAt(backend.baseUrl())
        rule.onNodeWithText(text(com.quavelio.R.string.retry)).performClick()
        rule.waitUntil(10_000) { home.sections.value.isNotEmpty() }
    }

    @Test
    fun continueWatchingShowsMinutesLeftAndRemovesAfterConfirm() {
        waitForText("متبقي 42د")
        rule.onNodeWithText("متبقي 42د").performTouchInput { longClick() }
        waitForText(text(com.quavelio.R.string.remove_from_continue_watching))
        rule.onNodeWithText(text(com.quavelio.R.string.remove)).performClick()
        rule.waitForIdle()
        assertTrue(rule.onAllNodes(hasText("متبقي 42د")).fetchSemanticsNodes().isEmpty())
        assertTrue(WatchHistoryRepository.historyFlow.value.isEmpty())
        val stored = CoreContext.get().getSharedPreferences("royal_watch_history_prefs", 0).getString("history_items_json", "")!!
        assertFalse(stored.contains("424242"))
    }
}
