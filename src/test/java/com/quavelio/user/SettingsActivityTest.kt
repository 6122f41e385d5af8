/*
 * Checks the settings screen's cache size and its clear-cache confirmation. Before each test a
 * 300,000-byte file is written into the cache dir. The shown size is matched as
 * Formatter.formatShortFileSize's text for AppCacheCleaner's total, and confirming or cancelling
 * the dialog decides whether that file survives.
 */
package com.quavelio.user

import android.content.Context
import android.text.format.Formatter
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.quavelio.SnapshotWritesRule
import com.quavelio.core.AppCacheCleaner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val blob get() = File(context.cacheDir, "blob.bin")

    /**
     * Shares order 0 with the writes rule, so both run before the order-1 activity rule, and the
     * file exists when the screen first measures the cache.
     */
    @get:Rule(order = 0) val cache = object : ExternalResource() {
        override fun before() = blob.writeBytes(ByteArray(300_000))
    }
    @get:Rule(order = 0) val writes = SnapshotWritesRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<SettingsActivity>()

    private fun waitForSize(bytes: Long) {
        // Formats the byte count the same way for the activity's locale, so the check matches the
        // screen's text only if both use this formatting.
        val text = Formatter.formatShortFileSize(rule.activity, bytes)
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun clearNowEmptiesTheCacheAndTheSizeDrops() {
        val before = AppCacheCleaner.getTotalCacheSizeBytes(context)
        // Uses >= because the cache dir may hold other files besides this one.
        assertTrue(before >= 300_000)
        waitForSize(before)
        // The first button opens a confirmation, and its confirm button starts the clearing.
        rule.onNodeWithText("مسح الذاكرة المؤقتة").performClick()
        rule.onNodeWithText("مسح الآن").performClick()
        // Deletion finishes asynchronously, so the test waits on the file itself before re-reading
        // the total.
        rule.waitUntil(10_000) { !blob.exists() }
        val after = AppCacheCleaner.getTotalCacheSizeBytes(context)
        assertTrue(after < before)
        waitForSize(after)
    }

    @Test
    fun cancelKeepsTheCache() {
        val before = AppCacheCleaner.getTotalCacheSizeBytes(context)
        waitForSize(before)
        rule.onNodeWithText("مسح الذاكرة المؤقتة").performClick()
        rule.onNodeWithText("إلغاء").performClick()
        // The missing confirm button shows that cancel closed the dialog, and the size is then
        // expected to be unchanged.
        rule.onNodeWithText("مسح الآن").assertDoesNotExist()
        assertTrue(blob.exists())
        assertEquals(before, AppCacheCleaner.getTotalCacheSizeBytes(context))
    }
}
