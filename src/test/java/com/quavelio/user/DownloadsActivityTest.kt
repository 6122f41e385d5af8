/*
 * Drives DownloadsActivity against downloads queued through LiaDownloadManager. Pausing stops the
 * file from growing and resuming completes it. Deleting removes the file, its subtitle and the
 * manager's entry. Offline play starts UniversalPlayerActivity with local paths, or shows a toast
 * when the file is gone. enqueue stores the new item's id in a shared field, and item() looks that
 * id up in the manager's current list each time, so status, byte counts and the subtitle path come
 * from fresh state. Fixed fields such as localFilePath are read from the object returned at
 * enqueue. The Compose clock is moved on by hand, and await advances it together with the main
 * looper.
 */
package com.quavelio.user

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.StandInBackend
import com.quavelio.SnapshotWritesRule
import com.quavelio.player.UniversalPlayerActivity
import com.quavelio.startBackend
import com.quavelio.vod.DownloadStatus
import com.quavelio.vod.LiaDownloadItem
import com.quavelio.vod.LiaDownloadManager
import com.quavelio.vod.VodDownloadSource
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** the downloads page pauses, resumes and deletes downloads, and plays finished ones offline. */
@RunWith(RobolectricTestRunner::class)
class DownloadsActivityTest {
    @get:Rule val writes = SnapshotWritesRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val backend: StandInBackend = startBackend()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The full size of the served tone file, which a completed download must match exactly.
     */
    private val wav = File("stubs/backend/data/media/tone.wav").length()

    @After fun stop() = backend.stop()

    // Progress keeps the screen recomposing while a download runs, so frames are moved on by hand.
    @Before fun frames() { compose.mainClock.autoAdvance = false }

    @Test fun pausedDownloadStopsGrowingAndResumeCompletesIt() {
        // The stand-in sends this file at 4 KB/s, so it takes about four seconds.
        val item = enqueue("${backend.baseUrl()}/media/tone.wav?rate=4096", autoSubtitles = false)
        ActivityScenario.launch(DownloadsActivity::class.java).use {
            // Waits until bytes are on disk and the pause button is shown, so the pause hits a
            // download that is still running.
            await { item().downloadedBytes > 0 && compose.onAllNodesWithContentDescription("إيقاف مؤقت").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("إيقاف مؤقت").performClick()
            await { item().status == DownloadStatus.PAUSED && compose.onAllNodesWithContentDescription("استئناف").fetchSemanticsNodes().isNotEmpty() }
            // The first sleep lets any write already in progress land before the size is taken.
            // The file must then keep that size for another 600 ms.
            Thread.sleep(300)
            val paused = File(item.localFilePath).length()
            Thread.sleep(600)
            assertEquals(paused, File(item.localFilePath).length())
            compose.onNodeWithContentDescription("استئناف").performClick()
            await { item().status == DownloadStatus.COMPLETED }
            // After resuming, the file must end at exactly the source size.
            assertEquals(wav, File(item.localFilePath).length())
            await { compose.onAllNodesWithText("مشاهدة أوفلاين").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test fun deleteRemovesTheFileAndTheRow() {
        // With auto subtitles on, the current entry records a subtitle path. The !! fails the test
        // if no path was recorded.
        val item = completed(autoSubtitles = true)
        val subtitle = File(item().localSubtitlePath!!)
        ActivityScenario.launch(DownloadsActivity::class.java).use {
            await { compose.onAllNodesWithContentDescription("حذف").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("حذف").performClick()
            // The row counts as gone once no node shows the item's display title.
            await { compose.onAllNodesWithText(item.getDisplayTitle()).fetchSemanticsNodes().isEmpty() }
            assertFalse(File(item.localFilePath).exists())
            assertFalse(subtitle.exists())
            // The manager's list is empty, so the entry itself was dropped and not only hidden
            // from the screen.
            assertEquals(emptyList<LiaDownloadItem>(), LiaDownloadManager.downloads.value)
        }
    }

    @Test fun watchOfflineStartsThePlayerWithTheLocalFileAndSubtitle() {
        val item = completed(autoSubtitles = true)
        ActivityScenario.launch(DownloadsActivity::class.java).use { scenario ->
            await { compose.onAllNodesWithText("مشاهدة أوفلاين").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("مشاهدة أوفلاين").performClick()
            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivity
                assertEquals(UniversalPlayerActivity::class.java.name, started.component?.className)
                assertEquals("DIRECT", started.getStringExtra("playbackType"))
                // streamUrl must be the local file path, and the subtitle extra must be the
                // current entry's subtitle path.
                assertEquals(item.localFilePath, started.getStringExtra("streamUrl"))
                assertEquals(item().localSubtitlePath, started.getStringExtra("offline_subtitle_path"))
                // The tmdb_id of 101 comes from the "101" id given at enqueue.
                assertEquals(101, started.getIntExtra("tmdb_id", 0))
            }
        }
    }

    @Test fun missingFileShowsTheToastAndStartsNoPlayer() {
        val item = completed(autoSubtitles = false)
        // Deleting the file after completion keeps the row on screen but makes offline play fail.
        File(item.localFilePath).delete()
        ActivityScenario.launch(DownloadsActivity::class.java).use { scenario ->
            await { compose.onAllNodesWithText("مشاهدة أوفلاين").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("مشاهدة أوفلاين").performClick()
            assertEquals("الملف غير موجود في الذاكرة أو تم حذفه", ShadowToast.getTextOfLatestToast())
            // No player was started after the toast.
            scenario.onActivity { assertNull(shadowOf(it).nextStartedActivity) }
        }
    }

    /**
     * The id of the most recently queued item. enqueue sets it and item() reads it, so calling
     * item() before any enqueue throws UninitializedPropertyAccessException.
     */
    private lateinit var id: String

    /**
     * Polls for up to 10 s. Each poll idles the main looper for 10 ms, advances one Compose frame
     * and sleeps 5 ms so the download threads can run.
     */
    private fun await(condition: () -> Boolean) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        compose.mainClock.advanceTimeByFrame()
        Thread.sleep(5)
        condition()
    }

    /** The item as the manager holds it now. */
    private fun item(): LiaDownloadItem = LiaDownloadManager.downloads.value.first { it.id == id }

    private fun enqueue(url: String, autoSubtitles: Boolean): LiaDownloadItem {
        // The source points at the given URL, with a subtitle file on the same backend. The other
        // arguments are fixed labels.
        val source = VodDownloadSource("720p", "رمال الصمت - 720p", "15.7 KB", url, emptyMap(), "Nova", "${backend.baseUrl()}/subs/ar.srt")
        LiaDownloadManager.enqueue(app, "101", "رمال الصمت", "", "", "movie", null, null, null, source, autoSubtitles)
        // The last entry in the manager's list is taken as the one just queued.
        id = LiaDownloadManager.downloads.value.last().id
        return item()
    }

    private fun completed(autoSubtitles: Boolean): LiaDownloadItem {
        val item = enqueue("${backend.baseUrl()}/media/tone.wav", autoSubtitles)
        // Waits until the full-speed download completes, so the calling test starts from a
        // finished row.
        await { item().status == DownloadStatus.COMPLETED }
        return item
    }
}
