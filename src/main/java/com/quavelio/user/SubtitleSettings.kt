package com.quavelio.user

import android.content.Context

/**
 * The subtitle look the user chose: text size (sp) and text colour (ARGB int). The player's
 * subtitle view reads it; SubtitleSettingsScreen writes it.
 */
object SubtitleSettings {
    private const val PREFS = "subtitle_settings"
    private const val KEY_SIZE = "text_size_sp"
    private const val KEY_COLOR = "text_color"

    val textSizes = listOf(14, 18, 22, 26)
    val textColors = listOf(0xFFFFFFFF.toInt(), 0xFFFFEB3B.toInt(), 0xFF22C55E.toInt(), 0xFF00BCD4.toInt())
    const val DEFAULT_SIZE = 18
    val DEFAULT_COLOR = 0xFFFFFFFF.toInt()

    fun textSizeSp(context: Context): Int = prefs(context).getInt(KEY_SIZE, DEFAULT_SIZE)

    fun textColor(context: Context): Int = prefs(context).getInt(KEY_COLOR, DEFAULT_COLOR)

    fun setTextSizeSp(context: Context, sizeSp: Int) = prefs(context).edit().putInt(KEY_SIZE, sizeSp).apply()

    fun setTextColor(context: Context, argb: Int) = prefs(context).edit().putInt(KEY_COLOR, argb).apply()

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
