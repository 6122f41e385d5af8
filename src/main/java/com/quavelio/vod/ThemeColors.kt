package com.quavelio.vod

import androidx.compose.ui.graphics.Color
import com.quavelio.core.AppColors

/**
 * Theme accent of the season and episode rows.
 */
object ThemeColors {
    val highlight: Color get() = AppColors.goldAccent
}
