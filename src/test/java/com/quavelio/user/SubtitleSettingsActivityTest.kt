/*
 * Picks subtitle size 22 and the colour swatch tagged subtitle_color_1 on the subtitle settings
 * screen. It then checks that both were stored through SubtitleSettings and applied to the live
 * preview text's style.
 */
package com.quavelio.user

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubtitleSettingsActivityTest {
    @get:Rule val rule = createAndroidComposeRule<SubtitleSettingsActivity>()

    @Test
    fun chosenSizeAndColourAreStoredAndPreviewed() {
        rule.onNodeWithText("LIVE PREVIEW").assertExists()
        rule.onNodeWithText("22").performClick()
        rule.onNodeWithTag("subtitle_color_1").performClick()
        assertEquals(22, SubtitleSettings.textSizeSp(rule.activity))
        // The swatch stores the ARGB value 0xFFFFEB3B, and toInt gives the signed Int form that
        // textColor returns.
        assertEquals(0xFFFFEB3B.toInt(), SubtitleSettings.textColor(rule.activity))
        val layouts = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult fills the list with the preview's laid-out text, so the style read
        // below is what was drawn, not just what was saved.
        rule.onNodeWithText("هكذا ستظهر الترجمة أثناء المشاهدة")
            .performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        assertEquals(22.sp, layouts[0].layoutInput.style.fontSize)
        assertEquals(Color(0xFFFFEB3B), layouts[0].layoutInput.style.color)
    }
}
