/*
 * Lists LiaDownloadManager's downloads in two sections. Any item whose status is not COMPLETED
 * goes to the active section, and every COMPLETED item goes to the completed one, each sorted
 * newest first. Collecting the manager's flow recomposes the screen on each change, so progress
 * and status stay current. ActiveDownloadCard and CompletedDownloadCard are stateless: they get an
 * item, the shared colours and callbacks, and both draw the poster through DownloadPoster. A play
 * request for a finished item goes up through onPlayOffline.
 */
package com.quavelio.user

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quavelio.core.AppColors
import com.quavelio.vod.DownloadStatus
import com.quavelio.vod.LiaDownloadItem
import com.quavelio.vod.LiaDownloadManager

@Composable
fun DownloadsScreen(onBack: () -> Unit, onPlayOffline: (LiaDownloadItem) -> Unit) {
    // Read once here and handed to the content of both item lists.
    val context = LocalContext.current
    // Each new list from the manager recomposes the screen and recomputes both sections.
    val downloads by LiaDownloadManager.downloads.collectAsState()
    // Newest first; everything not yet finished sits in the active section.
    val active = downloads.filter { it.status != DownloadStatus.COMPLETED }.sortedByDescending { it.createdAt }
    // When completedAt is null, createdAt stands in, so such an item sorts by the time it was
    // started.
    val completed = downloads.filter { it.status == DownloadStatus.COMPLETED }.sortedByDescending { it.completedAt ?: it.createdAt }
    // The colours are read once and passed to every card, so both sections share them.
    val cardColor = AppColors.surfaceElevated
    val goldColor = AppColors.goldAccent
    val textPrimary = AppColors.textPrimary
    val textSecondary = AppColors.textSecondary
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Surface(
                onClick = onBack,
                modifier = Modifier.size(36.dp),
                shape = CircleShape,
                color = AppColors.surfaceElevated,
                border = BorderStroke(0.8.dp, AppColors.borderLight)
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "رجوع", tint = textPrimary, modifier = Modifier.size(18.dp))
                }
            }
            Spacer(Modifier.width(12.dp))
            Box(Modifier.width(4.dp).height(20.dp).clip(RoundedCornerShape(2.dp)).background(AppColors.playRed))
            Spacer(Modifier.width(8.dp)); Text("التنزيلات", color = textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        }
        // The empty state shows only when there are no downloads at all. return@Column ends the
        // column's content, so the list below is never built.
        if (downloads.isEmpty()) {
            Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
                Icon(Icons.Filled.Download, contentDescription = null, tint = textSecondary, modifier = Modifier.size(48.dp))
                Spacer(Modifier.height(12.dp))
                Text("لا توجد تنزيلات بعد", color = textSecondary, fontSize = 14.sp)
            }
            return@Column
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // A section's title and items are added only when it has entries, so an empty section
            // leaves no header behind.
            if (active.isNotEmpty()) {
                item { SectionTitle("قيد التنزيل", goldColor) }
                // The key is the item id, so a card keeps its place while progress changes.
                items(
                    active.size,
                    ActiveDownloadsItemKeyAt({ it.id }, active),
                    ActiveDownloadsItemContentTypeAt(ActiveDownloadsNullContentType, active)
                ) { index ->
                    ActiveDownloadItemContent(active, cardColor, goldColor, textPrimary, textSecondary, context)(this, index)
                }
            }
            // This mirrors the active section, keyed by item id as well.
            if (completed.isNotEmpty()) {
                item { SectionTitle("مكتملة", goldColor) }
                items(
                    completed.size,
                    DownloadsItemKeyAt({ it.id }, completed),
                    DownloadsItemContentTypeAt(DownloadsNullContentType, completed)
                ) { index ->
                    CompletedDownloadItemContent(completed, cardColor, goldColor, textPrimary, textSecondary, onPlayOffline, context)(this, index)
                }
            }
        }
    }
}

@Composable
private fun SectionTitle(title: String, color: Color) {
    Text(title, color = color, fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(vertical = 4.dp))
}

@Composable
fun ActiveDownloadCard(
    item: LiaDownloadItem,
    cardColor: Color,
    goldColor: Color,
    textPrimary: Color,
    textSecondary: Color,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onCancel: () -> Unit
) {
    // QUEUED and DOWNLOADING show the pause button. PAUSED, FAILED and any other status show
    // resume instead.
    val running = item.status == DownloadStatus.DOWNLOADING || item.status == DownloadStatus.QUEUED
    Card(
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = cardColor),
        border = BorderStroke(1.dp, AppColors.borderLight)
    ) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            DownloadPoster(item)
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                // The title may wrap to two lines before it ellipsizes.
                Text(item.getDisplayTitle(), color = textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Spacer(Modifier.height(2.dp))
                // The second line shows quality and server name. The completed card shows the size
                // there instead.
                Text("${item.quality} • ${item.serverName}", color = textSecondary, fontSize = 11.sp)
                Spacer(Modifier.height(8.dp))
                // The lambda is read when the bar draws. The percentage is divided by 100, so 45
                // fills 0.45 of the track.
                LinearProgressIndicator(
                    progress = { item.getProgressPercentage() / 100f },
                    modifier = Modifier.fillMaxWidth().height(5.dp).clip(RoundedCornerShape(3.dp)),
                    color = goldColor,
                    trackColor = AppColors.borderLight
                )
                Spacer(Modifier.height(6.dp))
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    // Status text: the speed while running, otherwise what stopped the download.
                    val state = when (item.status) {
                        // Only DOWNLOADING shows a speed. The else arm covers FAILED and any
                        // status not named here, and COMPLETED items never reach this card from
                        // DownloadsScreen.
                        DownloadStatus.QUEUED -> "في الانتظار"
                        DownloadStatus.DOWNLOADING -> item.getFormattedSpeed()
                        DownloadStatus.PAUSED -> "متوقف مؤقتاً"
                        else -> "فشل التنزيل"
                    }
                    // Only FAILED gets the fixed colour, and every other status uses the secondary
                    // text colour.
                    Text("${item.getProgressPercentage()}% • $state", color = if (item.status == DownloadStatus.FAILED) Color(0xFFEF4444) else textSecondary, fontSize = 11.sp)
                    // Bytes downloaded so far and the total size are both formatted by
                    // LiaDownloadItem's helpers.
                    Text("${LiaDownloadItem.formatBytes(item.downloadedBytes)} / ${item.getFormattedSize()}", color = textSecondary, fontSize = 11.sp)
                }
            }
            Spacer(Modifier.width(4.dp))
            // The button follows running, so a single slot toggles between pause and resume.
            if (running) {
                IconButton(onClick = onPause) { Icon(Icons.Filled.Pause, contentDescription = "إيقاف مؤقت", tint = goldColor) }
            } else {
                IconButton(onClick = onResume) { Icon(Icons.Filled.PlayArrow, contentDescription = "استئناف", tint = goldColor) }
            }
            // Cancel is shown in every status, whether or not the download is running.
            IconButton(onClick = onCancel) { Icon(Icons.Filled.Close, contentDescription = "إلغاء", tint = textSecondary) }
        }
    }
}

@Composable
fun CompletedDownloadCard(
    item: LiaDownloadItem,
    cardColor: Color,
    goldColor: Color,
    textPrimary: Color,
    textSecondary: Color,
    onPlay: () -> Unit,
    onDelete: () -> Unit
) {
    // Same layout as the active card, but the progress and controls are replaced by play and
    // delete.
    Card(
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = cardColor),
        border = BorderStroke(1.dp, AppColors.borderLight)
    ) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            DownloadPoster(item)
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(item.getDisplayTitle(), color = textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Spacer(Modifier.height(2.dp))
                // Shows the final size where the active card shows the server name.
                Text("${item.quality} • ${item.getFormattedSize()}", color = textSecondary, fontSize = 11.sp)
                Spacer(Modifier.height(8.dp))
                // The filled play button calls the caller's onPlay, which DownloadsScreen routes
                // to onPlayOffline.
                TextButton(
                    onClick = onPlay,
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.textButtonColors(containerColor = goldColor),
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp)
                ) {
                    // One colour for the icon and the label.
                    val color = Color.Black
                    Icon(Icons.Filled.PlayArrow, contentDescription = null, modifier = Modifier.size(16.dp), tint = color)
                    Spacer(Modifier.width(4.dp))
                    Text("\u0645\u0634\u0627\u0647\u062f\u0629 \u0623\u0648\u0641\u0644\u0627\u064a\u0646", color = color, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                }
            }
            // Delete only calls the caller's onDelete, and nothing here asks the user to confirm.
            IconButton(onClick = onDelete) {
                Icon(Icons.Filled.Delete, contentDescription = "\u062d\u0630\u0641", modifier = Modifier.size(18.dp), tint = Color(0xFFEF4444))
            }
        }
    }
}

@Composable
private fun DownloadPoster(item: LiaDownloadItem) {
    // When the poster URL is blank, the backdrop URL is loaded instead, and Crop fills the fixed
    // 56×80dp box.
    AsyncImage(
        model = item.posterUrl.ifBlank { item.backdropUrl },
        contentDescription = null,
        modifier = Modifier.width(56.dp).height(80.dp).clip(RoundedCornerShape(10.dp)).background(AppColors.surfaceDark),
        contentScale = ContentScale.Crop
    )
}
