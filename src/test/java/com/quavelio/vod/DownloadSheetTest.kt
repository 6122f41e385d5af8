package com.quavelio.vod

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.StandInBackend
import com.quavelio.core.QuaveLioTheme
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
import java.io.File
import java.time.Duration

/**
 * J11: the sheet lists the link service's download files; choosing one (auto subtitles are on by
 * default) downloads the file and its Arabic subtitle whole. The sheet is shown in a plain activity
 * with the Kotlin DownloadBottomSheet and the details screens' enqueue call.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadSheetTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val backend: StandInBackend = startBackend()

    @After fun stop() = backend.stop()

    @Test fun choosingASourceDownloadsTheFileAndItsSubtitle() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val sources = (runBlocking { VodScraperRepo.getMovieLinks("101") } as LiaResult.Success).data.downloadSources!!
        // The sheet's spinner and the download's progress never let compose idle: frames move by hand.
        compose.mainClock.autoAdvance = false
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent {
                QuaveLioTheme {
                    DownloadBottomSheet(true, {}, "رمال الصمت", "", sources, false) { source, autoSubtitles ->
                        LiaDownloadManager.enqueue(it, "101", "رمال الصمت", "", "", "movie", null, null, null, source, autoSubtitles)
                    }
                }
            }
        }
        await { compose.onAllNodesWithText(sources[1].displayTitle).fetchSemanticsNodes().isNotEmpty() }
        sources.forEach { compose.onNodeWithText(it.displayTitle).assertExists() }
        compose.onNodeWithText(sources[1].displayTitle).performClick()
        await { LiaDownloadManager.downloads.value.singleOrNull()?.status == DownloadStatus.COMPLETED }
        val item = LiaDownloadManager.downloads.value.single()
        assertEquals(sources[1].url, item.downloadUrl)
        assertArrayEquals(File("stubs/backend/data/media/tone.wav").readBytes(), File(item.localFilePath).readBytes())
        assertEquals(File("stubs/backend/data/subs/ar.srt").readText(), File(item.localSubtitlePath!!).readText())
    }

    private fun await(condition: () -> Boolean) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        compose.mainClock.advanceTimeByFrame()
        Thread.sleep(5)
        condition()
    }
}
