package com.quavelio.core

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/** MaterialTheme in the app's colours, dark or light as [AppThemeManager] says. */
@Composable
fun QuaveLioTheme(content: @Composable () -> Unit) {
    // The app's colours already follow the theme; the base scheme gives the slots they leave open.
    val base = if (AppThemeManager.isDarkTheme()) darkColorScheme() else lightColorScheme()
    val colorScheme = base.copy(
        primary = AppColors.playRed,
        secondary = AppColors.goldAccent,
        tertiary = AppColors.primaryGold,
        background = AppColors.background,
        surface = AppColors.surfaceDark,
        surfaceVariant = AppColors.surfaceCard,
        onBackground = AppColors.textPrimary,
        onSurface = AppColors.textPrimary,
        onSurfaceVariant = AppColors.textSecondary,
        outline = AppColors.borderLight
    )
    MaterialTheme(colorScheme = colorScheme, content = content)
}
