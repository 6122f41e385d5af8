/*
 * Draws a season's name as bold 14 sp text with padding, for use in a season selector. The caller
 * decides whether this season is selected and supplies the normal text color.
 */
package com.quavelio.vod

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class SeasonNameText(
    private val season: FSeason,
    private val isSelected: Boolean,
    private val textPrimary: Color,
) {
    @Composable
    operator fun invoke() {
        val season = season
        val isSelected = isSelected
        val textPrimary = textPrimary
        val name = season.name
        val fontSize = 14.sp
        val fontWeight = FontWeight.Bold
        // The selected season uses the theme highlight color and every other season uses
        // textPrimary, so only the current selection stands out.
        val color = if (isSelected) ThemeColors.highlight else textPrimary
        val modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp)
        Text(
            text = name,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
        )
    }
}
