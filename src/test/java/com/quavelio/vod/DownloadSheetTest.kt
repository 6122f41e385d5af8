/*
 * Finds movie 101 by title search, opens MovieDetailsActivity on it, opens the download sheet and
 * picks the second download source. It then waits until LiaDownloadManager reports exactly one
 * completed item. downloadSecondSource applies a change to the movie before launch, which lets the
 * second test give it an id with no digits. Frames are stepped by await instead of waiting for
 * compose to go idle.
 */
package com.quavelio.vod

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.StandInBackend
import com.quavelio.core.NavigationDataHolder
import com.quavelio.core.TMDBRepository
import com.quavelio.startBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * The movie details screen: its download sheet lists the link service's download
 * files; choosing one (auto subtitles are on by default) downloads the file and its Arabic subtitle
 * whole.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class DownloadSheetTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val backend: StandInBackend = startBackend()

    @After fun stop() = backend.stop()

    @Test fun choosingASourceDownloadsTheFileAndItsSubtitle() {
        val (sources, item) = downloadSecondSource { it }
        assertEquals(sources[1].url, item.downloadUrl)
        assertEquals("101", item.tmdbId)
        // Compares the whole downloaded file with the served file on disk, so a partial download
        // fails the test.
        assertArrayEquals(File("stubs/backend/data/media/tone.wav").readBytes(), File(item.localFilePath).readBytes())
        assertEquals(File("stubs/backend/data/subs/ar.srt").readText(), File(item.localSubtitlePath!!).readText())
    }

    /** A movie whose id has no digits is downloaded under the id that its title search found. */
    @Test fun aMovieFoundByTitleDownloadsUnderThatId() {
        // "sands" holds no digits, yet the item is expected to be stored under 101, the id the
        // title search returned.
        assertEquals("101", downloadSecondSource { it.copy(id = "sands") }.second.tmdbId)
    }

    private fun downloadSecondSource(change: (FMovie) -> FMovie): Pair<List<VodDownloadSource>, LiaDownloadItem> {
        // first throws if the title search returns no movie with id 101.
        val media = runBlocking { TMDBRepository.searchMovies("رمال الصمت") }.first { it.id == 101 }
        // The cast fails unless the link lookup succeeded, and the non-null assertion requires
        // download sources; sources[1] needs at least two of them.
        val sources = (runBlocking { VodScraperRepo.getMovieLinks("101") } as LiaResult.Success).data.downloadSources!!
        val movie = change(media.toFMovie())
        val intent = Intent(ApplicationProvider.getApplicationContext(), MovieDetailsActivity::class.java)
            .putExtra("movie_key", NavigationDataHolder.putMovie(movie)).putExtra("movie_id", movie.id)
        // The sheet's spinner and the download's progress never let compose idle: frames move by hand.
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch<MovieDetailsActivity>(intent).use {
            // Waits for the download button to render before tapping it.
            await { compose.onAllNodesWithText("تحميل").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("تحميل").performClick()
            await { compose.onAllNodesWithText(sources[1].displayTitle).fetchSemanticsNodes().isNotEmpty() }
            sources.forEach { compose.onNodeWithText(it.displayTitle).assertExists() }
            compose.onNodeWithText(sources[1].displayTitle).performClick()
            // singleOrNull is null unless exactly one download exists, so a duplicate item keeps
            // this wait running until the timeout.
            await { LiaDownloadManager.downloads.value.singleOrNull()?.status == DownloadStatus.COMPLETED }
        }
        return sources to LiaDownloadManager.downloads.value.single()
    }

    /**
     * Each poll idles the main looper for 10 ms, advances one compose frame and sleeps 5 ms so
     * background work can progress, then checks the condition; the whole wait is capped at 10 s.
     */
    private fun await(condition: () -> Boolean) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        compose.mainClock.advanceTimeByFrame()
        Thread.sleep(5)
        condition()
    }
}
