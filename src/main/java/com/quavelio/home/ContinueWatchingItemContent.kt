/*
 * Draws one continue-watching card from the history item at the given index. The card shows a
 * backdrop image, a play badge, a remaining-time label, the title and a progress bar. A click
 * passes the item's media to onMediaClick. A long click, or the close button, writes the item into
 * the caller's itemToRemove state, and nothing here deletes it. The focus callback updates a
 * remembered isFocused flag, and the close button appears only while that flag is true. The
 * callables come from small wrapper classes built fresh on each composition.
 */
package com.quavelio.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

import com.quavelio.core.AppColors
import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository
import com.quavelio.user.WatchHistoryItem

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ContinueWatchingItemContent(
    items: List<WatchHistoryItem>,
    index: Int,
    onMediaClick: (TMDBMedia) -> Unit,
    itemToRemove: MutableState<WatchHistoryItem?>,
) {
    val item = items[index]
    // Kept per card instance, so focusing one card shows only that card's close button.
    val isFocused = remember { mutableStateOf(false) }
    val openItem = ContinueWatchingOpenClick(onMediaClick, item)
    val removeItem = ContinueWatchingRemoveClick(item, itemToRemove)
    val onFocusChanged = ContinueWatchingFocusListener(isFocused)
    // This is the share of the item already watched: 30 of 120 minutes gives 0.25, and clamping
    // stops a progress past the duration from going above 1. The minutes below use integer
    // division, so 30 seconds left truncates to 0 and is then raised to 1.
    val progress = (item.progressMs.toFloat() / item.durationMs).coerceIn(0f, 1f)
    // At least one minute is shown as remaining
    val remainingMins = ((item.durationMs - item.progressMs) / 60_000).coerceAtLeast(1)

    // The clip comes before the glow and click modifiers, so all of them use the rounded 10.dp
    // shape. The focus callback is the only thing that updates isFocused.
    Box(
        modifier = Modifier
            .width(155.dp).clip(RoundedCornerShape(10.dp))
            .tvFocusGlow(RoundedCornerShape(10.dp)) { onFocusChanged(it) }
            .combinedClickable(onClick = openItem, onLongClick = removeItem)
            .background(AppColors.surfaceGlass)
    ) {
        Column {
            Box(Modifier.fillMaxWidth().height(80.dp)) {
                // Falls back to the poster path when the media has no backdrop path.
                AsyncImage(model = TMDBRepository.getBackdropUrl(item.media.backdropPath ?: item.media.posterPath), contentDescription = item.media.displayName, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                // A 25% black overlay darkens the image under the play badge and the
                // remaining-time label.
                Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.25f)))
                Box(
                    Modifier.align(Alignment.Center).size(32.dp).clip(CircleShape).background(AppColors.playRed.copy(alpha = 0.9f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Filled.PlayArrow, contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.White)
                }
                // The remaining-time badge sits in the top-left corner, opposite the close button
                // at the top right.
                Surface(Modifier.align(Alignment.TopStart).padding(6.dp), shape = RoundedCornerShape(4.dp), color = Color.Black.copy(alpha = 0.75f)) { ContinueWatchingRemainingLabel(remainingMins) }
            }

            Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp)) {
                Text(item.media.displayName, color = AppColors.textPrimary, fontSize = 12.5.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Spacer(Modifier.height(4.dp))
                // The track spans the full width and is filled by the inner bar.
                Box(Modifier.fillMaxWidth().height(3.5.dp).clip(RoundedCornerShape(2.dp)).background(AppColors.borderLight)) {
                    // The width is the watched fraction of the track, so a progress of 0.4 fills
                    // 40% of the card width.
                    Box(Modifier.fillMaxWidth(progress).fillMaxHeight().background(AppColors.playRed))
                }
            }
        }

        // The button is hidden when the card is not focused, so the long click is the only way to
        // ask for removal then.
        if (isFocused.value) {
            // This button reuses the long-click callable, so both only set itemToRemove.
            IconButton(onClick = removeItem, modifier = Modifier.align(Alignment.TopEnd).padding(4.dp).size(22.dp).background(Color.Black.copy(alpha = 0.6f), CircleShape)) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
            }
        }
    }
}
