/*
 * Draws one season chip in a lazy list. The chip reads its season from items at index i and
 * compares it with activeSeason to pick fixed highlight colors. A click only writes the season's
 * id into selectedSeasonId, so the highlight moves only after the caller passes in a new
 * activeSeason.
 */
package com.quavelio.vod

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.quavelio.core.AppColors
import com.quavelio.home.tvFocusGlow

private class SeasonItem(
    private val items: List<*>,
    private val activeSeason: FSeason?,
    private val currentSurfaceDark: Color,
    private val selectedSeasonId: MutableState<String?>,
    private val textPrimary: Color
) {
    @Composable
    operator fun invoke(scopeindex: LazyItemScope, i: Int) {
        val season = items[i] as FSeason
        // Seasons match by id. With a null activeSeason, only a season whose own id is null would
        // count as active.
        val isActive = season.id == activeSeason?.id
        Surface(
            shape = RoundedCornerShape(20.dp),
            color = if (isActive) Color(0xFFE50914) else currentSurfaceDark,
            border = BorderStroke(1.dp, if (isActive) Color(0xFFFF2530) else AppColors.borderLight),
            modifier = Modifier.tvFocusGlow(RoundedCornerShape(20.dp)).clickable { selectedSeasonId.value = season.id }
        ) {
            SeasonLabelContent(season = season, isActive = isActive, textPrimary = textPrimary)
        }
    }
}
