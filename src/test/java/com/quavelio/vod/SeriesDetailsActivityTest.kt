/*
 * Finds the first popular series whose details list a season 2 and opens SeriesDetailsActivity on
 * it. It checks that the season names appear in ascending season order, and that choosing season 2
 * lists its episodes and their count. Expected seasons and episodes come from TMDBRepository
 * before launch.
 */
package com.quavelio.vod

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.StandInBackend
import com.quavelio.awaitTrue
import com.quavelio.core.NavigationDataHolder
import com.quavelio.startBackend
import com.quavelio.core.TMDBRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** a stand-in series shows its seasons in order, and choosing season 2 shows its episodes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SeriesDetailsActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var backend: StandInBackend

    @Before fun start() { backend = startBackend() }
    @After fun stop() = backend.stop()

    @Test fun seasonsInOrderAndSeasonTwoShowsItsEpisodes() {
        // map fetches details for every series on the page before first picks one, and first
        // throws if none has a season 2.
        val (media, details) = runBlocking {
            TMDBRepository.getTv("popular", 1).results.map { it to TMDBRepository.getTvDetails(it.id) }
                .first { (_, d) -> d.seasons.any { it.seasonNumber == 2 } }
        }
        // Sorting by season number gives the order the chips are expected to show.
        val seasons = details.seasons.sortedBy { it.seasonNumber }
        val second = seasons.first { it.seasonNumber == 2 }
        val secondEpisodes = runBlocking { TMDBRepository.getSeasonEpisodes(media.id, 2) }
        val series = media.toFSeries()
        val intent = Intent(ApplicationProvider.getApplicationContext(), SeriesDetailsActivity::class.java)
            .putExtra("series_key", NavigationDataHolder.putSeries(series)).putExtra("series_id", series.id)
        ActivityScenario.launch<SeriesDetailsActivity>(intent).use {
            compose.awaitTrue { compose.onAllNodesWithText(second.name).fetchSemanticsNodes().isNotEmpty() }
            // The season chips come in the tree in row order.
            val names = seasons.map { it.name }.toSet()
            // Nodes that merge several texts join to something like "Season 1, Season 2", which is
            // not a single name, so the filter drops them and keeps one entry per chip.
            val shown = compose.onAllNodes(hasTextIn(names)).fetchSemanticsNodes()
                .map { it.config[SemanticsProperties.Text].joinToString() }.filter { it in names }
            // Comparing whole lists catches both a wrong order and a repeated or missing chip.
            assertEquals(seasons.map { it.name }, shown)
            compose.onNodeWithText(second.name).performClick()
            compose.waitForIdle()
            secondEpisodes.forEach { compose.onAllNodesWithText(it.name).onFirst().assertExists() }
            // The episodes header is expected to include the count of season 2's episodes.
            compose.onNodeWithText("الحلقات (${secondEpisodes.size})").assertExists()
        }
    }

    /**
     * Matches a node when any of its text entries is a season name; a node with no Text property
     * gives null and so does not match.
     */
    private fun hasTextIn(names: Set<String>) = SemanticsMatcher("text in $names") { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text in names } == true
    }
}
