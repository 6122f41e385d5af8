/*
 * Provides the app's colours, each chosen between a dark and a light value at the moment it is
 * read. Every getter asks isDark, which asks AppThemeManager for the stored choice, so nothing is
 * cached and a theme change shows on the next read. The Pascal-case aliases read through the
 * camel-case properties, so the two names always agree.
 */
package com.quavelio.core

import androidx.compose.ui.graphics.Color

/**
 * The app palette. Each colour is one property, read three ways: Kotlin camelCase (the property),
 * Kotlin PascalCase (an alias with its own JVM name, so the two getters don't clash), and Java
 * `getXxx_0d7_KjU()` returning the packed colour as a long. Values follow [AppThemeManager].
 */
object AppColors {
    /**
     * Dark until CoreContext has a context, because storedDark returns true before init has run.
     */
    fun isDark(): Boolean = AppThemeManager.storedDark()

    /**
     * The first argument is the dark value and the second the light one; both are packed colour
     * longs passed straight to Color.
     */
    private fun pick(dark: Long, light: Long): Color = Color(if (isDark()) dark else light)

    @get:JvmName("getBackground_0d7_KjU")
    val background: Color get() = pick(0xFF09090C, 0xFFF8FAFC)
    @get:JvmName("getDarkBackground_0d7_KjU")
    val darkBackground: Color get() = pick(0xFF050507, 0xFFE2E8F0)
    @get:JvmName("getSurfaceDark_0d7_KjU")
    val surfaceDark: Color get() = pick(0xFF161616, 0xFFFFFFFF)
    @get:JvmName("getSurfaceCard_0d7_KjU")
    val surfaceCard: Color get() = pick(0xFF222222, 0xFFF4F6F9)
    @get:JvmName("getSurfaceElevated_0d7_KjU")
    val surfaceElevated: Color get() = pick(0xFF1D1D1D, 0xFFEEF2F6)
    @get:JvmName("getSurfaceGlass_0d7_KjU")
    val surfaceGlass: Color get() = pick(0xCC1A1A1E, 0xCCFFFFFF)
    @get:JvmName("getBorderLight_0d7_KjU")
    val borderLight: Color get() = pick(0x33FFFFFF, 0x1F0F172A)
    /**
     * Both arguments are the same, so this one colour does not change with the theme.
     */
    @get:JvmName("getPlayRed_0d7_KjU")
    val playRed: Color get() = pick(0xFFE50914, 0xFFE50914)
    @get:JvmName("getGoldAccent_0d7_KjU")
    val goldAccent: Color get() = pick(0xFFFFC107, 0xFFD99A00)
    @get:JvmName("getPrimaryGold_0d7_KjU")
    val primaryGold: Color get() = pick(0xFFFFB300, 0xFFC98A00)
    @get:JvmName("getTextPrimary_0d7_KjU")
    val textPrimary: Color get() = pick(0xFFFFFFFF, 0xFF1E293B)
    @get:JvmName("getTextSecondary_0d7_KjU")
    val textSecondary: Color get() = pick(0xFFB3B3B3, 0xFF475569)
    @get:JvmName("getTextMuted_0d7_KjU")
    val textMuted: Color get() = pick(0xFF808080, 0xFF64748B)

    /**
     * Only nine of the thirteen colours have an alias; darkBackground, surfaceGlass, playRed and
     * primaryGold are reachable only by their camel-case name.
     */
    @get:JvmName("getBackgroundPascal")
    val Background: Color get() = background
    @get:JvmName("getSurfaceDarkPascal")
    val SurfaceDark: Color get() = surfaceDark
    @get:JvmName("getSurfaceCardPascal")
    val SurfaceCard: Color get() = surfaceCard
    @get:JvmName("getSurfaceElevatedPascal")
    val SurfaceElevated: Color get() = surfaceElevated
    @get:JvmName("getBorderLightPascal")
    val BorderLight: Color get() = borderLight
    @get:JvmName("getGoldAccentPascal")
    val GoldAccent: Color get() = goldAccent
    @get:JvmName("getTextPrimaryPascal")
    val TextPrimary: Color get() = textPrimary
    @get:JvmName("getTextSecondaryPascal")
    val TextSecondary: Color get() = textSecondary
    @get:JvmName("getTextMutedPascal")
    val TextMuted: Color get() = textMuted
}
