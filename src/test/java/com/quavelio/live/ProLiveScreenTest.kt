package com.quavelio.live

import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.StandInBackend
import com.quavelio.SnapshotWritesRule
import com.quavelio.core.SyncData
import com.quavelio.startBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URI
import java.time.Duration

/** a network's channel plays (Connecting, then Connected); a broken stream shows Error, and retry plays again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class ProLiveScreenTest {
    @get:Rule val writes = SnapshotWritesRule()
    @get:Rule val compose = createEmptyComposeRule()
    private var backend: StandInBackend = startBackend()

    @Before fun load() {
        runBlocking { SyncData.load() }
    }

    private fun show(channelName: String? = null) {
        // The screen is shown in a plain activity; the test registers it, as no manifest names it.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        // The spinner animates without end, so frames are moved on by hand.
        compose.mainClock.autoAdvance = false
        scenario = ActivityScenario.launch(ComponentActivity::class.java)
        scenario!!.onActivity { it.setContent { ProLiveScreen(channelName) } }
    }

    private var scenario: ActivityScenario<ComponentActivity>? = null

    @After fun stop() {
        scenario?.close()
        backend.stop()
    }

    @Test fun channelConnectsAndRetryRecoversFromError() {
        show()
        compose.onNodeWithText("شبكة الخبر").performClick()
        compose.mainClock.advanceTimeByFrame()
        compose.onNodeWithText("الخبر مباشر").performClick()
        awaitText("جارٍ الاتصال")
        awaitText("متصل")
        // The stream's server goes away: the next channel fails, and retry plays once it is back.
        val port = URI(backend.baseUrl()).port
        backend.stop()
        compose.onNodeWithText("الخبر الاقتصادي").performClick()
        awaitText("خطأ")
        backend = StandInBackend.start(port)
        compose.onNodeWithText("إعادة المحاولة").performClick()
        awaitText("متصل")
    }

    @Test fun searchFiltersChannelsAndClearShowsAll() {
        show()
        compose.onNodeWithText("ابحث عن قناة").performTextInput("2")
        compose.mainClock.advanceTimeByFrame()
        compose.onNodeWithText("الملاعب 1").assertDoesNotExist()
        compose.onNodeWithText("الملاعب 2").assertExists()
        compose.onNode(androidx.compose.ui.test.hasContentDescription("مسح")).performClick()
        compose.mainClock.advanceTimeByFrame()
        compose.onNodeWithText("الملاعب 1").assertExists()
    }

    @Test fun startsOnTheChannelNamed() {
        show("الخبر الاقتصادي")
        awaitText("متصل")
        // Its network is chosen: the channel is in the list and under the player.
        compose.onAllNodesWithText("الخبر الاقتصادي").assertCountEquals(2)
    }

    private fun awaitText(text: String) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        compose.mainClock.advanceTimeByFrame()
        Thread.sleep(5)
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }
}
