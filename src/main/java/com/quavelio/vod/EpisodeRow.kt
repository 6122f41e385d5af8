/*
 * Renders one episode as a horizontal row: a round play badge, the episode title with its number
 * beneath, and a gold download button. The row keeps no state of its own. Its MutableState fields
 * belong to the caller and are only handed on to a DownloadSelectAction, which writes to them when
 * the download button is pressed. Colors and the dark-mode flag come from the caller, so the row
 * follows the enclosing screen's theme.
 */
package com.quavelio.vod

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

internal class EpisodeRow(
    private val currentSurfaceDark: Color,
    private val activeSeason: FSeason?,
    private val episode: FEpisode,
    private val coroutineScope: CoroutineScope,
    private val series: FSeries,
    private val isDark: Boolean,
    private val textPrimary: Color,
    private val index: Int,
    private val textMuted: Color,
    private val selectedDownloadEpisode: MutableState<FEpisode?>,
    private val selectedDownloadSeason: MutableState<FSeason?>,
    private val showDownloadBottomSheet: MutableState<Boolean>,
    private val isResolvingDownloads: MutableState<Boolean>,
    private val downloadSources: MutableState<List<VodDownloadSource>>,
    private val currentGold: Color,
) {
    /**
     * The UI is rebuilt from the constructor values on each composition; the local copies only
     * shadow the fields of the same names.
     */
    @Composable
    operator fun invoke() {
        val currentSurfaceDark = currentSurfaceDark
        val isDark = isDark
        val textPrimary = textPrimary
        val index = index
        val coroutineScope = coroutineScope
        val series = series
        val activeSeason = activeSeason
        val episode = episode
        val selectedDownloadEpisode = selectedDownloadEpisode
        val selectedDownloadSeason = selectedDownloadSeason
        val showDownloadBottomSheet = showDownloadBottomSheet
        val isResolvingDownloads = isResolvingDownloads
        val downloadSources = downloadSources
        val textMuted = textMuted
        val currentGold = currentGold
        val modifier = Modifier.fillMaxWidth().padding(16.dp)
        val title = episode.title

        // index is zero-based, so the row at index 0 is labelled as episode 1 and the row at index
        // 4 as episode 5.
        val episodeLabel = "الحلقة " + (index + 1)

        val horizontalArrangement = Arrangement.Start
        val verticalAlignment = Alignment.CenterVertically
        Row(
            modifier = modifier,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment,
        ) {
            // Round play badge
            Box(
                modifier = Modifier.size(46.dp).clip(CircleShape).background(currentSurfaceDark),
                contentAlignment = Alignment.Center,
            ) {
                // In dark mode the play icon uses the theme highlight color; otherwise it uses
                // textPrimary, which matches the title.
                Icon(
                    imageVector = Icons.Filled.PlayArrow,
                    contentDescription = "تشغيل",
                    modifier = Modifier.size(24.dp),
                    tint = if (isDark) ThemeColors.highlight else textPrimary,
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            // Weight 1 gives the text column all the width left after the badge, the spacer and
            // the 38 dp button, which pushes the button to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                // Untitled episodes fall back to their number
                Text(
                    text = if (title.isBlank()) episodeLabel else title,
                    color = textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The number line is always shown, so for an episode with a blank title both lines
                // show the same label.
                Text(
                    text = episodeLabel,
                    color = textMuted,
                    fontSize = 12.sp,
                )
            }
            // The remember keys are activeSeason, episode, coroutineScope and series. The
            // MutableState holders are not keys, so the cached action keeps the state objects it
            // was created with until one of the keys changes.
            val onDownloadClick = remember(activeSeason, episode, coroutineScope, series) {
                DownloadSelectAction(
                    activeSeason = activeSeason,
                    episode = episode,
                    selectedDownloadEpisode = selectedDownloadEpisode,
                    selectedDownloadSeason = selectedDownloadSeason,
                    showDownloadBottomSheet = showDownloadBottomSheet,
                    coroutineScope = coroutineScope,
                    series = series,
                    isResolvingDownloads = isResolvingDownloads,
                    downloadSources = downloadSources,
                )
            }
            IconButton(
                onClick = onDownloadClick,
                modifier = Modifier.size(38.dp),
            ) {
                // A new DownloadButtonLabel is built and invoked straight away each time the
                // button content is composed.
                DownloadButtonLabel(currentGold = currentGold)()
            }
        }
    }
}
