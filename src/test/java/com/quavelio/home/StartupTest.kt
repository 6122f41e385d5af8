/*
 * Checks that SyncActivity loads the remote config and then hands off to MainActivity, and that a
 * section marked MAINTENANCE shows its message in place of content. The backend's config JSON is
 * edited before launch, so the sync picks up the changed moviesConfig. The finally block resets
 * SyncData.appConfig and stops the backend even when an assertion fails, which keeps the edited
 * config out of other tests.
 */
package com.quavelio.home

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quavelio.R
import com.quavelio.awaitTrue
import com.quavelio.core.AppConfig
import com.quavelio.core.SyncData
import com.quavelio.startBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** the config is loaded before the host opens; a section in maintenance shows its message. */
    @Test fun syncLoadsConfigThenMoviesTabShowsMaintenance() {
        val backend = startBackend()
        try {
            val message = "صيانة الأفلام حتى المساء"
            backend.config().getAsJsonObject("moviesConfig").apply {
                addProperty("status", "MAINTENANCE"); addProperty("maintenanceMessage", message)
            }
            ActivityScenario.launch(SyncActivity::class.java)
            var next: Intent? = null
            // Polls the application's shadow until SyncActivity has finished loading and recorded
            // the start of its next activity.
            compose.awaitTrue { next = shadowOf(app).nextStartedActivity; next != null }
            assertEquals(MainActivity::class.java.name, next!!.component!!.className)
            // Robolectric only records the start, so the captured intent is launched by hand to
            // reach the real MainActivity.
            ActivityScenario.launch<MainActivity>(next!!)
            compose.onNodeWithContentDescription(app.getString(R.string.nav_movies)).performClick()
            compose.onNodeWithText(message).assertExists()
        } finally {
            SyncData.appConfig = AppConfig()
            backend.stop()
        }
    }
}
