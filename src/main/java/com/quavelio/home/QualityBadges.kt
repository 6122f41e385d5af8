package com.quavelio.home

import androidx.compose.ui.graphics.Color
import com.quavelio.core.AppColors
import com.quavelio.core.TMDBMedia

/**
 * What QualityBadgeView draws: the label and its three colours.
 */
data class QualityBadgeInfo(
    val label: String,
    val backgroundColor: Color,
    val borderColor: Color,
    val textColor: Color
)

object QualityBadges {
    /**
     * Picks the badge from the rating and the id only, so the same title always shows the same
     * badge: 4K for well rated titles with an even id, FHD from a rating of 6, HD below.
     */
    fun resolve(media: TMDBMedia): QualityBadgeInfo = when {
        media.rating >= 7.5 && media.id % 2 == 0 ->
            QualityBadgeInfo("4K", AppColors.goldAccent.copy(alpha = 0.18f), AppColors.goldAccent, AppColors.goldAccent)
        media.rating >= 6.0 ->
            QualityBadgeInfo("FHD", AppColors.playRed.copy(alpha = 0.85f), AppColors.playRed, Color.White)
        else ->
            QualityBadgeInfo("HD", Color.Black.copy(alpha = 0.7f), Color.White.copy(alpha = 0.35f), Color.White)
    }
}
