package com.quavelio.vod

import androidx.compose.ui.graphics.Color

/**
 * Palette aliases of the download sheet. The constants are the dark values of
 * [com.quavelio.core.AppColors] (the sheet reads them only in dark mode, except the card border),
 * as packed colour longs.
 */
object Colors {
    /** AppColors.textPrimary, dark. */
    @JvmField
    val LIGHT_TEXT: Long = Color(0xFFFFFFFF).value.toLong()

    /** AppColors.textMuted, dark (its light value is the sheet's light secondary text). */
    @JvmField
    val MUTED_TEXT: Long = Color(0xFF808080).value.toLong()

    /** AppColors.borderLight, dark: the subtitle card's border while the flag is off. */
    @JvmField
    val UNSELECTED_BORDER: Long = Color(0x33FFFFFF).value.toLong()

    @JvmField
    val SWITCH_THUMB: Long = Color.White.value.toLong()

    /** The colour with the given alpha; the Java passes alpha first. */
    @JvmStatic
    @JvmName("withAlpha")
    fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}
