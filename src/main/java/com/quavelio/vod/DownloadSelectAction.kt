/*
 * Click handler for an episode's download button: it records which episode and season were picked,
 * opens the download bottom sheet, and starts resolving that episode's download sources. The
 * MutableState fields belong to the screen that builds this action, so each write here changes
 * that screen's state and what it shows.
 */
package com.quavelio.vod

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class DownloadSelectAction(
    private val activeSeason: FSeason?,
    private val episode: FEpisode,
    private val selectedDownloadEpisode: MutableState<FEpisode?>,
    private val selectedDownloadSeason: MutableState<FSeason?>,
    private val showDownloadBottomSheet: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val series: FSeries,
    private val isResolvingDownloads: MutableState<Boolean>,
    private val downloadSources: MutableState<List<VodDownloadSource>>,
) : Function0<Unit> {
    override fun invoke() {
        val activeSeason = activeSeason
        val episode = episode
        val selectedDownloadEpisode = selectedDownloadEpisode
        val selectedDownloadSeason = selectedDownloadSeason
        val showDownloadBottomSheet = showDownloadBottomSheet
        val coroutineScope = coroutineScope
        val series = series
        val isResolvingDownloads = isResolvingDownloads
        val downloadSources = downloadSources
        // Without an active season there is no season to record or look up, so the click does
        // nothing and no sheet opens.
        if (activeSeason != null) {
            selectedDownloadEpisode.value = episode
            selectedDownloadSeason.value = activeSeason
            showDownloadBottomSheet.value = true
            // The sheet is opened before this call. The resolving flag and source list are handed
            // over to be filled in, and the episode is looked up by the season and episode
            // orderIndex values, not by ids.
            fetchEpisodeDownloadSources(
                coroutineScope,
                series,
                isResolvingDownloads,
                downloadSources,
                activeSeason.orderIndex,
                episode.orderIndex,
            )
        }
    }
}
