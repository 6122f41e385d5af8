package com.quavelio.vod

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

// The older SeriesDetailsScreen's episode, season and server rows (IndexedEpisodeItem, SeasonItem,
// ServerLabelItem) call their contents under names that the pieces standing for them don't have.
// These join the names; nothing in the current screens calls them.

/** EpisodeRowContent is the episode line [EpisodeRow]. */
@Composable
internal fun EpisodeRowContent(
    currentSurfaceDark: Color,
    activeSeason: FSeason?,
    episode: FEpisode,
    coroutineScope: CoroutineScope,
    series: FSeries,
    isDark: Boolean,
    textPrimary: Color,
    index: Int,
    textMuted: Color,
    selectedDownloadEpisode: MutableState<FEpisode?>,
    selectedDownloadSeason: MutableState<FSeason?>,
    showDownloadBottomSheet: MutableState<Boolean>,
    isResolvingDownloads: MutableState<Boolean>,
    downloadSources: MutableState<List<VodDownloadSource>>,
    currentGold: Color,
) {
    EpisodeRow(
        currentSurfaceDark, activeSeason, episode, coroutineScope, series, isDark, textPrimary, index, textMuted,
        selectedDownloadEpisode, selectedDownloadSeason, showDownloadBottomSheet, isResolvingDownloads,
        downloadSources, currentGold,
    )()
}

/** SeasonLabelContent is the season chip's name, [SeasonNameText]. */
@Composable
internal fun SeasonLabelContent(season: FSeason, isActive: Boolean, textPrimary: Color) {
    SeasonNameText(season, isActive, textPrimary)()
}

/** A server name inside its chip; no older piece stands for it. */
@Composable
internal fun ServerLabelContent(server: String, textPrimary: Color) {
    Text(text = server, modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp), color = textPrimary)
}
