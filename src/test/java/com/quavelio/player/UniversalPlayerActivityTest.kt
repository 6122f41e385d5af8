/*
 * Tests UniversalPlayerActivity's switch to a fallback source, its subtitle styling and its
 * progress saving, together with VodScraperRepo's link lookups, against a backend started for each
 * test instance. The subtitle style is chosen on SubtitleSettingsActivity before the player
 * launches, so the player has to pick up the saved choice when it starts. The Compose clock is
 * moved on by hand. On every poll, awaitPlayback idles the main looper, advances one frame and
 * sleeps briefly, because the player works on its own threads while Robolectric's looper and the
 * Compose clock move only when told to.
 */
package com.quavelio.player

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.StandInBackend
import com.quavelio.SnapshotWritesRule
import com.quavelio.startBackend
import com.quavelio.user.SubtitleSettingsActivity
import com.quavelio.user.WatchHistoryRepository
import com.quavelio.vod.LiaResult
import com.quavelio.vod.VodScraperRepo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The player: a failing source moves playback to the next; leaving saves the place; the cue takes the chosen style. */
@RunWith(RobolectricTestRunner::class)
class UniversalPlayerActivityTest {
    @get:Rule val writes = SnapshotWritesRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val backend: StandInBackend = startBackend()

    @After fun stop() = backend.stop()

    @Test fun brokenSourceFallsBackAndLeavingSavesProgress() {
        // Movie 101's links provide the subtitle URL passed as offline_subtitle_path. The cast
        // fails the test if the lookup does not return a Success.
        val links = runBlocking { VodScraperRepo.getMovieLinks("101") } as LiaResult.Success
        val intent = Intent(ApplicationProvider.getApplicationContext(), UniversalPlayerActivity::class.java)
            .putExtra("channelName", "رمال الصمت").putExtra("playbackType", "DIRECT").putExtra("media_type", "movie")
            .putExtra("tmdb_id", 101).putExtra("poster_path", "/m101.png")
            .putExtra("streamUrl", "${backend.baseUrl()}/media/missing.wav")
            // The stand-in's endless stream as the good source: it can't end before the checks below.
            .putExtra(UniversalPlayerActivity.EXTRA_FALLBACK_URLS, arrayOf("${backend.baseUrl()}/live/news-1"))
            .putExtra("offline_subtitle_path", links.data.downloadSources!!.first().subtitleUrl)
        // The cue's look is chosen on the subtitle settings screen first.
        ActivityScenario.launch(SubtitleSettingsActivity::class.java).use {
            compose.onNodeWithText("22").performClick()
            compose.onNodeWithTag("subtitle_color_1").performClick()
        }
        // The spinner animates without end, so frames are moved on by hand.
        compose.mainClock.autoAdvance = false
        val scenario = ActivityScenario.launch<UniversalPlayerActivity>(intent)
        var activity: UniversalPlayerActivity? = null
        scenario.onActivity { activity = it }
        // The backend does not serve the primary URL, so playback must move to sourceIndex 1, the
        // first fallback URL, and be playing there.
        awaitPlayback { activity!!.sourceIndex == 1 && activity!!.playerManager.exoPlayer!!.isPlaying }
        // The stand-in's subtitle shows while its cue lasts.
        awaitPlayback { compose.onAllNodesWithText("مرحباً بكم").fetchSemanticsNodes().isNotEmpty() }
        val layouts = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult adds the cue's text layout to the list, which exposes the style
        // actually applied.
        compose.onNodeWithText("مرحباً بكم").performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        // The size of 22 sp and the colour 0xFFFFEB3B must match the two choices made on the
        // settings screen.
        assertEquals(22.sp, layouts[0].layoutInput.style.fontSize)
        assertEquals(Color(0xFFFFEB3B), layouts[0].layoutInput.style.color)
        // Waits for a position above zero, so there is progress to save.
        awaitPlayback { activity!!.playerManager.exoPlayer!!.currentPosition > 0 }
        // Moving the activity to CREATED stops it. The history entry written at that point carries
        // the intent's tmdb_id and uses its channelName as the title.
        scenario.moveToState(Lifecycle.State.CREATED)
        val saved = WatchHistoryRepository.historyFlow.value.first()
        assertEquals(101, saved.media.id)
        assertEquals("رمال الصمت", saved.media.title)
        assertTrue(saved.progressMs > 0 && saved.durationMs > 0)
        scenario.close()
    }

    @Test fun linksOfKnownTitlesOnly() {
        // An unknown movie id returns an Error. getTvLinks for show 201 with "1" and "3" returns
        // two sources, and movie 101 has two download sources.
        assertTrue(runBlocking { VodScraperRepo.getMovieLinks("999999") } is LiaResult.Error)
        val episode = runBlocking { VodScraperRepo.getTvLinks("201", "1", "3") } as LiaResult.Success
        assertEquals(2, episode.data.sources.size)
        assertEquals(2, (runBlocking { VodScraperRepo.getMovieLinks("101") } as LiaResult.Success).data.downloadSources!!.size)
    }

    // The player works on its own threads against Robolectric's clock, so the clock is moved on too.
    private fun awaitPlayback(condition: () -> Boolean) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        compose.mainClock.advanceTimeByFrame()
        Thread.sleep(5)
        condition()
    }
}
