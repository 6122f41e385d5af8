/*
 * Shows a settings page with one action, clearing the app cache, next to the cache's current size.
 * The size is measured on an IO thread when the screen enters composition and again right after
 * each clear, in both cases through refreshCacheSize, which is handed the shared state holder.
 * Tapping the cache row only opens a confirmation dialog, and the clear itself runs from the
 * dialog's confirm button in a coroutine tied to this screen. The back arrow and the close button
 * both call onBack.
 */
package com.quavelio.user

import android.text.format.Formatter
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavelio.core.AppCacheCleaner
import com.quavelio.core.AppColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun SettingsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // This scope belongs to the composition, so a clear still running is cancelled if the screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    // null while the cache is being measured.
    val cacheSizeBytes = remember { mutableStateOf<Long?>(null) }
    // This flag alone decides whether the dialog below is shown. Every path out of the dialog
    // resets it.
    var confirmClear by remember { mutableStateOf(false) }
    // The Unit key runs the measurement once each time the screen enters composition, not on every
    // recomposition. The blocking disk walk is kept off the main thread.
    LaunchedEffect(Unit) { withContext(Dispatchers.IO) { refreshCacheSize(context, cacheSizeBytes) } }
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = AppColors.textPrimary)
            }
            Text("الإعدادات", color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        // The clickable sits between the clip and the inner padding, so the ripple follows the
        // rounded card and the whole padded area responds.
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp).clip(RoundedCornerShape(12.dp))
                .background(AppColors.surfaceCard).clickable { confirmClear = true }.padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("مسح الذاكرة المؤقتة", color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.width(12.dp))
            val size = cacheSizeBytes.value
            // The size is read from state here, so the row recomposes when a measurement finishes.
            // It shows the ellipsis until then, and a formatted short size such as "2.5 MB" after.
            Text(if (size == null) "…" else Formatter.formatShortFileSize(context, size), color = AppColors.textSecondary, fontSize = 13.sp)
        }
        // The weight takes up all spare height, which pushes the close button to the bottom of the
        // column.
        Spacer(Modifier.weight(1f))
        TextButton(onClick = onBack, modifier = Modifier.align(Alignment.CenterHorizontally).padding(16.dp)) {
            Text("إغلاق", color = AppColors.primaryGold)
        }
    }
    // The dialog is composed only while the flag is set, so dismissing it removes it from the
    // tree.
    if (confirmClear) {
        AlertDialog(
            onDismissRequest = { confirmClear = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmClear = false
                    scope.launch {
                        // The dialog is closed before this launch, so it does not wait on the
                        // clear. The old size stays on screen until the new measurement lands.
                        withContext(Dispatchers.IO) {
                            AppCacheCleaner.clearCache(context)
                            // The remeasure runs in the same IO block after the clear, so the size
                            // shown reflects what the clear left behind.
                            refreshCacheSize(context, cacheSizeBytes)
                        }
                    }
                }) { Text("مسح الآن", color = Color(0xFFE53935)) }
            },
            dismissButton = {
                TextButton(onClick = { confirmClear = false }) { Text("إلغاء", color = Color.Gray) }
            },
            title = { Text("مسح الذاكرة المؤقتة", color = Color.White) },
            // The title is white in both themes, so the dialog stays dark.
            containerColor = Color(0xFF1D1D1D)
        )
    }
}
