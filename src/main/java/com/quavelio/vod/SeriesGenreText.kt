/*
 * Draws one genre name as small 12 sp text with horizontal and vertical padding, in the caller's
 * primary text color. It sets no background or border of its own.
 */
package com.quavelio.vod

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class SeriesGenreText(
    private val genre: String,
    private val textPrimary: Color,
) {
    @Composable
    operator fun invoke() {
        val genre = genre
        val fontSize = 12.sp
        val modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp)
        Text(
            text = genre,
            modifier = modifier,
            color = textPrimary,
            fontSize = fontSize,
        )
    }
}
