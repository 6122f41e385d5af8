/*
 * Launches MovieDetailsActivity against the local backend with a movie passed through
 * NavigationDataHolder. It checks the credits and similar titles loaded through TMDBRepository,
 * the favourite star, and the play source picker that starts UniversalPlayerActivity. Expected
 * values come from the same repository calls before launch, so the assertions follow whatever data
 * the backend serves. The backend starts in @Before and stops in @After for each test.
 */
package com.quavelio.vod

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.StandInBackend
import com.quavelio.SnapshotWritesRule
import com.quavelio.awaitTrue
import com.quavelio.core.NavigationDataHolder
import com.quavelio.startBackend
import com.quavelio.core.TMDBRepository
import com.quavelio.player.UniversalPlayerActivity
import com.quavelio.user.FavoritesRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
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

/** a stand-in movie's details show its cast and similar titles; the star toggles the favourite. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MovieDetailsActivityTest {
    @get:Rule val writes = SnapshotWritesRule()
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var backend: StandInBackend

    @Before fun start() { backend = startBackend() }
    @After fun stop() = backend.stop()

    @Test fun showsCastAndSimilarAndTogglesFavourite() {
        // The first popular movie supplies the media whose cast and similar titles are expected.
        val media = runBlocking { TMDBRepository.getMovies("popular", 1) }.results.first()
        val cast = runBlocking { TMDBRepository.getCredits("movie", media.id) }.first()
        val similar = runBlocking { TMDBRepository.getSimilar("movie", media.id) }.first()
        val movie = media.toFMovie()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MovieDetailsActivity::class.java)
            .putExtra("movie_key", NavigationDataHolder.putMovie(movie)).putExtra("movie_id", movie.id)
        ActivityScenario.launch<MovieDetailsActivity>(intent).use {
            // Only the similar title is awaited, and the cast check follows with no wait of its
            // own, so the cast must already be drawn by then.
            compose.awaitTrue { compose.onAllNodesWithText(similar.displayName).fetchSemanticsNodes().isNotEmpty() }
            // onFirst allows the cast name to appear more than once on the screen.
            compose.onAllNodesWithText(cast.name).onFirst().assertExists()
            // Starts unfavourited, and each star tap flips the state once.
            assertFalse(FavoritesRepository.INSTANCE.isFavorite(media.id))
            compose.onNodeWithContentDescription("المفضلة").performClick()
            compose.waitForIdle()
            assertTrue(FavoritesRepository.INSTANCE.isFavorite(media.id))
            // The second tap undoes the first, leaving the repository as it was before the test.
            compose.onNodeWithContentDescription("المفضلة").performClick()
            compose.waitForIdle()
            assertFalse(FavoritesRepository.INSTANCE.isFavorite(media.id))
        }
    }

    /** Play lists both sources; choosing the second starts the player on it, the first as fallback. */
    @Test fun playListsSourcesAndStartsThePlayerOnTheChosenOne() {
        val media = runBlocking { TMDBRepository.searchMovies("رمال الصمت") }.first { it.id == 101 }
        // Sorting by name fixes which source is first and which is second whatever order the
        // backend returns; destructuring needs at least two sources.
        val (first, second) = (runBlocking { VodScraperRepo.getMovieLinks("101") } as LiaResult.Success).data.sources.sortedBy { it.name }
        val movie = media.toFMovie()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MovieDetailsActivity::class.java)
            .putExtra("movie_key", NavigationDataHolder.putMovie(movie)).putExtra("movie_id", movie.id)
        ActivityScenario.launch<MovieDetailsActivity>(intent).use { scenario ->
            compose.onNodeWithText("تشغيل").performClick()
            compose.awaitTrue { compose.onAllNodesWithText(second.name).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(first.name).assertExists()
            // Choosing the second source should give the player that URL as streamUrl and the
            // first one as the only fallback.
            compose.onNodeWithText(second.name).performClick()
            compose.waitForIdle()
            // onActivity supplies the running activity instance whose shadow records the started
            // intent.
            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivity
                assertEquals(UniversalPlayerActivity::class.java.name, started.component!!.className)
                assertEquals(second.url, started.getStringExtra("streamUrl"))
                assertArrayEquals(arrayOf(first.url), started.getStringArrayExtra(UniversalPlayerActivity.EXTRA_FALLBACK_URLS))
                // Reading with a default of 0 makes a missing tmdb_id extra fail the check.
                assertEquals(101, started.getIntExtra("tmdb_id", 0))
            }
        }
    }
}
