package com.quavelio.core

import android.content.Context
import androidx.compose.runtime.Composable

/** The stored theme choice (app_settings/dark_theme); dark unless the user chose light. */
object AppThemeManager {
    const val PREFS_NAME = "app_settings"
    const val KEY_DARK_THEME = "dark_theme"

    internal fun storedDark(): Boolean {
        val context = CoreContext.context ?: return true
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_DARK_THEME, true)
    }

    @Composable
    fun isDarkTheme(): Boolean = storedDark()
}
