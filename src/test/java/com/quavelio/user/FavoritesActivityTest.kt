/*
 * Drives the favourites screen against the shared FavoritesRepository singleton. The test empties
 * the repository, adds one movie and one series, then uses the screen to check the type chips, the
 * text filter, the details navigation and removal. The repository outlives the test, so it is
 * emptied both before and after, and no favourites are left for later tests.
 */
package com.quavelio.user

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.quavelio.core.NavigationDataHolder
import com.quavelio.core.TMDBMedia
import com.quavelio.vod.MovieDetailsActivity
import com.quavelio.vod.SeriesDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** favourites filter by type and by query, a tap opens the matching details, remove drops it. */
@RunWith(RobolectricTestRunner::class)
class FavoritesActivityTest {
    @get:Rule val compose = createAndroidComposeRule<FavoritesActivity>()

    @Test fun filtersAndOpensDetails() {
        val repo = FavoritesRepository.INSTANCE
        // Toggling each entry already present clears the repository. Iterating over a toList copy
        // keeps the loop off the list that the toggles change.
        repo.favoritesFlow.value.toList().forEach { repo.toggleFavorite(it) }
        // An item with a title counts as a movie and one with a tvName as a series, as the type
        // chips and the details activity each tap opens show below.
        repo.toggleFavorite(TMDBMedia(id = 9101, title = "Alpha Film"))
        repo.toggleFavorite(TMDBMedia(id = 9102, tvName = "Beta Show"))
        // Waits for recomposition before checking each title's presence or absence, so every
        // filter step is judged on the redrawn screen.
        fun shows(alpha: Boolean, beta: Boolean) {
            compose.waitForIdle()
            compose.onNodeWithText("Alpha Film").apply { if (alpha) assertExists() else assertDoesNotExist() }
            compose.onNodeWithText("Beta Show").apply { if (beta) assertExists() else assertDoesNotExist() }
        }
        shows(alpha = true, beta = true)
        compose.onNodeWithText("أفلام").performClick(); shows(alpha = true, beta = false)
        compose.onNodeWithText("مسلسلات").performClick(); shows(alpha = false, beta = true)
        compose.onNodeWithText("الكل").performClick()
        // "alp" matches "Alpha Film" only through its capitalised start, so the query filter must
        // ignore case; "Beta Show" is hidden.
        compose.onNode(hasSetTextAction()).performTextInput("alp"); shows(alpha = true, beta = false)
        compose.onNode(hasSetTextAction()).performTextClearance(); shows(alpha = true, beta = true)

        // The shadow is taken once, and nextStartedActivity hands out started intents in order, so
        // the second read below gets the series launch.
        val started = shadowOf(compose.activity)
        compose.onNodeWithText("Alpha Film").performClick()
        started.nextStartedActivity.let {
            assertEquals(MovieDetailsActivity::class.java.name, it.component?.className)
            // The intent carries only a NavigationDataHolder key under "movie_key"; the movie
            // itself is looked up through the holder.
            assertEquals("Alpha Film", NavigationDataHolder.getMovie(it.getStringExtra("movie_key"))?.title)
        }
        compose.onNodeWithText("Beta Show").performClick()
        assertEquals(SeriesDetailsActivity::class.java.name, started.nextStartedActivity.component?.className)

        // Removes the first card's favourite. With two entries, one is left, hence a size of 1.
        compose.onAllNodesWithContentDescription("إزالة من المفضلة").onFirst().performClick()
        compose.waitForIdle()
        assertEquals(1, repo.favoritesFlow.value.size)
        repo.favoritesFlow.value.toList().forEach { repo.toggleFavorite(it) }
    }
}
