/*
 * Draws a small bold white badge text that puts the minutes count into a fixed label string. The
 * card composable passes a value already clamped to at least 1.
 */
package com.quavelio.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun ContinueWatchingRemainingLabel(
    remainingMins: Long,
) {
    Text("متبقي ${remainingMins}د", Modifier.padding(horizontal = 5.dp, vertical = 2.dp), color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold)
}
