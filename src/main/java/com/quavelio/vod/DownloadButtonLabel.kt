/*
 * Draws the download icon inside an episode row's download button, at 20 dp and tinted with the
 * gold color given at construction.
 */
package com.quavelio.vod

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class DownloadButtonLabel(
    private val currentGold: Color,
) {
    @Composable
    operator fun invoke() {
        val currentGold = currentGold
        val imageVector = Icons.Filled.Download
        // This Arabic text is the icon's content description for screen readers; it is never shown
        // on screen.
        val description = "تحميل الحلقة"
        val modifier = Modifier.size(20.dp)
        Icon(
            imageVector = imageVector,
            contentDescription = description,
            modifier = modifier,
            tint = currentGold,
        )
    }
}
