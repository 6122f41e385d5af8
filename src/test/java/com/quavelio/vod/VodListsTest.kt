package com.quavelio.vod

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.StandInBackend
import com.quavelio.R
import com.quavelio.SnapshotWritesRule
import com.quavelio.awaitTrue
import com.quavelio.core.ServiceSettings
import com.quavelio.core.TMDBRepository
import com.quavelio.home.MainActivity
import com.quavelio.startBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class VodListsTest {
    @get:Rule val writes = SnapshotWritesRule()
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var backend: StandInBackend
    private lateinit var vm: VODViewModel
    private fun text(id: Int) = ApplicationProvider.getApplicationContext<android.content.Context>().getString(id)

    @Before fun setUp() {
        backend = startBackend()
        ActivityScenario.launch(MainActivity::class.java).onActivity { vm = ViewModelProvider(it)[VODViewModel::class.java] }
    }
    @After fun tearDown() { backend.stop() }

    /** first page, next page appended near the end, genre filter, error view and retry. */
    @Test fun moviesTabPagesFiltersAndRetries() {
        compose.onNodeWithContentDescription(text(R.string.nav_movies)).performClick()
        val firstPage = runBlocking { TMDBRepository.getMovies("popular", 1) }.results
        compose.awaitTrue { vm.movies.value.isNotEmpty() }
        assertEquals(firstPage.map { it.id }, vm.movies.value.take(firstPage.size).map { it.id })
        compose.onNodeWithText(firstPage.first().displayName).assertExists()
        // One page fills less than the screen, so the grid is near its end and asks for page 2.
        compose.awaitTrue { vm.movies.value.size > firstPage.size && !vm.isLoading.value }
        val ids = vm.movies.value.map { it.id }
        assertEquals(ids.size, ids.toSet().size)

        val action = vm.genres.value.first()
        compose.onNodeWithText(action.name).performClick()
        compose.awaitTrue { vm.selectedGenreId.value == action.id && vm.movies.value.isNotEmpty() && !vm.isLoading.value }
        assertTrue(vm.movies.value.all { action.id in it.genreIds.orEmpty() })

        ServiceSettings.pointAt("http://127.0.0.1:9")
        compose.onNodeWithText(VODViewModel.MovieTab.TOP_RATED.name).performClick()
        compose.awaitTrue { vm.movieError.value != null }
        ServiceSettings.pointAt(backend.baseUrl())
        compose.onNodeWithText(text(R.string.retry)).performClick()
        compose.awaitTrue { vm.movies.value.isNotEmpty() }
        compose.onNodeWithText(vm.movies.value.first().displayName).assertExists()
    }

    /** the series tab lists the first page, a remote focuses a card (it grows), and switches tab. */
    @Test fun seriesTabSwitchesTab() {
        compose.onNodeWithContentDescription(text(R.string.nav_series)).performClick()
        compose.awaitTrue { vm.seriesList.value.isNotEmpty() }
        compose.onNodeWithText(vm.seriesList.value.first().displayName).assertExists()
        // The remote's first press focuses the tab bar; up reaches the genre chips, down a card of the first row.
        listOf(Key.DirectionDown, Key.DirectionUp, Key.DirectionDown).forEach { key -> compose.onRoot().performKeyInput { pressKey(key) } }
        val card = compose.onNode(isFocused() and hasText("حلقات", substring = true)).fetchSemanticsNode()
        assertTrue(card.boundsInRoot.width > card.size.width)
        compose.onNodeWithText(VODViewModel.SeriesTab.TOP_RATED.rawValue).performClick()
        compose.awaitTrue { vm.selectedSeriesTab.value == VODViewModel.SeriesTab.TOP_RATED && vm.seriesList.value.isNotEmpty() }
        compose.onNodeWithText(vm.seriesList.value.first().displayName).assertExists()
    }

    /** Paging rules: each call appends a page without repeats, and after the last page nothing is asked. */
    @Test fun pagingAppendsUntilTheLastPage() {
        compose.awaitTrue { vm.movies.value.isNotEmpty() && !vm.isLoading.value }
        while (true) {
            val before = vm.movies.value.size
            vm.loadMovies()
            if (!vm.isLoading.value) break
            vm.loadMovies() // ignored while the request runs
            compose.awaitTrue { !vm.isLoading.value }
            assertTrue(vm.movies.value.size > before)
        }
        val ids = vm.movies.value.map { it.id }
        assertEquals(ids.size, ids.toSet().size)
    }

    /** Section clicks (MainScreen's handleSectionClick): a TV genre key opens series on that genre, a top-rated title opens movies on TOP_RATED. */
    @Test fun sectionClicksSelectTabOrGenreThenNavigate() {
        val handle = Class.forName("com.quavelio.home.MainScreenKt").getDeclaredMethod("handleSectionClick",
            String::class.java, String::class.java, VODViewModel::class.java, Function1::class.java).apply { isAccessible = true }
        val routes = mutableListOf<String>()
        val navigate: (String) -> Unit = { routes += it }
        handle.invoke(null, "TV_GENRE_18", "دراما", vm, navigate)
        handle.invoke(null, "ROW_7", "أفلام أعلى تقييم", vm, navigate)
        assertEquals(listOf("series", "movies"), routes)
        assertEquals(18, vm.selectedSeriesGenreId.value)
        assertEquals(VODViewModel.MovieTab.TOP_RATED, vm.selectedTab.value)
        compose.awaitTrue { vm.seriesList.value.isNotEmpty() && !vm.isSeriesLoading.value }
        assertTrue(vm.seriesList.value.all { 18 in it.genreIds.orEmpty() })
        // "تبث" (airs) holds the live keyword "بث", yet this title opens series airing today.
        handle.invoke(null, "ROW_8", "مسلسلات تبث اليوم", vm, navigate)
        assertEquals("series", routes.last())
        assertEquals(VODViewModel.SeriesTab.AIRING_TODAY, vm.selectedSeriesTab.value)
        compose.awaitTrue { vm.seriesList.value.isNotEmpty() && !vm.isSeriesLoading.value }
    }
}
