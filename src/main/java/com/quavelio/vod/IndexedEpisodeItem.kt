/*
 * Draws one episode row of a lazy list and, on click, starts choosing a server for that episode.
 * invoke reads the item at index i as an FEpisode, wraps EpisodeRowContent in a rounded, bordered
 * card and passes the download-related states straight through to it. All MutableState fields
 * belong to the caller, so a click here changes state that other composables read, such as the
 * server bottom sheet's visibility and its list.
 */
package com.quavelio.vod

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import kotlinx.coroutines.CoroutineScope

// ══════════════════════════════════════════════════════════════════════════════════
// EPISODE ROW
// ══════════════════════════════════════════════════════════════════════════════════
private class IndexedEpisodeItem(
    private val items: List<*>,
    private val activeSeason: FSeason?,
    private val onEpisodeSelect: (FSeason, FEpisode) -> Unit,
    private val currentSurfaceCard: Color,
    private val activeEpisode: MutableState<FEpisode?>,
    private val isResolvingEpisodeLocal: MutableState<Boolean>,
    private val activeEpisodeServers: MutableState<List<String>>,
    private val showServerBottomSheet: MutableState<Boolean>,
    private val currentSurfaceDark: Color,
    private val coroutineScope: CoroutineScope,
    private val series: FSeries,
    private val isDark: Boolean,
    private val textPrimary: Color,
    private val textMuted: Color,
    private val selectedDownloadEpisode: MutableState<FEpisode?>,
    private val selectedDownloadSeason: MutableState<FSeason?>,
    private val showDownloadBottomSheet: MutableState<Boolean>,
    private val isResolvingDownloads: MutableState<Boolean>,
    private val downloadSources: MutableState<List<VodDownloadSource>>,
    private val currentGold: Color
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // The item at i must be an FEpisode and i must be in range of items, or the cast or the
        // list read throws.
        val ep = items[i] as FEpisode
        // Padding comes before clickable in the chain, so the 20dp by 6dp margin around the card
        // does not respond to clicks.
        Surface(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp)
                .clickable {
                    // With no active season the click does nothing: no callback runs and no state
                    // changes.
                    if (activeSeason != null) {
                        // The callback runs first, then the row marks the episode as active and
                        // resolving.
                        onEpisodeSelect(activeSeason, ep)
                        activeEpisode.value = ep
                        isResolvingEpisodeLocal.value = true
                        // The server list is emptied before the sheet opens, so the sheet never
                        // shows servers left from an earlier episode while isResolvingEpisodeLocal
                        // is true.
                        activeEpisodeServers.value = emptyList()
                        showServerBottomSheet.value = true
                    }
                }
                .tvFocusGlow(RoundedCornerShape(14.dp)),
            shape = RoundedCornerShape(14.dp), color = currentSurfaceCard, border = BorderStroke(1.dp, AppColors.borderLight)
        ) {
            // The row index i is passed on as index, and the download states go through unchanged
            // for the row content to use.
            EpisodeRowContent(
                currentSurfaceDark = currentSurfaceDark,
                activeSeason = activeSeason,
                episode = ep,
                coroutineScope = coroutineScope,
                series = series,
                isDark = isDark,
                textPrimary = textPrimary,
                index = i,
                textMuted = textMuted,
                selectedDownloadEpisode = selectedDownloadEpisode,
                selectedDownloadSeason = selectedDownloadSeason,
                showDownloadBottomSheet = showDownloadBottomSheet,
                isResolvingDownloads = isResolvingDownloads,
                downloadSources = downloadSources,
                currentGold = currentGold
            )
        }
    }
}
