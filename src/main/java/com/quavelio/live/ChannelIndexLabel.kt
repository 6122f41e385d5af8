/*
 * Draws a zero-based list position as a one-based, two-digit white label: index 0 shows "01" and
 * index 11 shows "12".
 */
package com.quavelio.live

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

@Composable
internal fun ChannelIndexLabel(index: Int) {
    Text(
        text = String.format(Locale.US, "%02d", index + 1),
        modifier = Modifier.padding(horizontal = 7.dp, vertical = 3.dp),
        color = Color.White,
        fontSize = 10.5.sp,
        fontWeight = FontWeight.Medium
    )
}
