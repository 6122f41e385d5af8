package com.quavelio

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import backend.StandInBackend
import com.quavelio.core.ServiceSettings
import org.robolectric.Shadows.shadowOf

/** Starts the stand-in backend on a free port and points every service setting at it. */
fun startBackend(): StandInBackend = StandInBackend.start(0).also { ServiceSettings.pointAt(it.baseUrl()) }

/** Waits for work on other threads, running the main looper's posted tasks meanwhile. */
fun ComposeTestRule.awaitTrue(condition: () -> Boolean) = waitUntil(10_000) {
    shadowOf(Looper.getMainLooper()).idle()
    condition()
}
