/*
 * Draws one server name from items at index i as a small rounded, bordered card around
 * ServerLabelContent. The card has no click handler, so the item only displays the name.
 */
package com.quavelio.vod

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.quavelio.core.AppColors

private class ServerLabelItem(
    private val items: List<*>,
    private val currentSurfaceCard: Color,
    private val textPrimary: Color
) {
    @Composable
    operator fun invoke(scopeindex: LazyItemScope, i: Int) {
        // Every item must be a String and i must be in range, or the cast or the list read throws.
        val server = items[i] as String
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = currentSurfaceCard,
            border = BorderStroke(1.dp, AppColors.borderLight)
        ) {
            ServerLabelContent(server = server, textPrimary = textPrimary)
        }
    }
}
