package com.quavelio.vod

import android.util.Log
import androidx.compose.runtime.MutableState
import com.quavelio.core.TMDBRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Resolves the TMDB id of the series (searching by title if needed) and loads the episode's download links.
// This was a local function of SeriesDetailsScreen; it is lifted to the top level so that the older episode row
// (DownloadSelectAction) can call it too. The screen passes its own scope and state holders.
internal fun fetchEpisodeDownloadSources(
    coroutineScope: CoroutineScope,
    series: FSeries,
    isResolvingDownloads: MutableState<Boolean>,
    downloadSources: MutableState<List<VodDownloadSource>>,
    seasonNum: Int,
    episodeNum: Int,
    // Set to the id that the links were loaded for, which the enqueued download keeps.
    downloadTmdbId: MutableState<Int>? = null,
): Job {
    // Runs in the composition scope, so the work is cancelled when the screen leaves
    // composition.
    return coroutineScope.launch {
        isResolvingDownloads.value = true
        try {
            // Keeps only the digits of series.id and joins them, so "tv-1399" gives 1399. An
            // id with no digits gives "" and then 0, and so does a digit run too long for Int.
            var tmdbId = Regex("[^0-9]").replace(series.id, "").toIntOrNull() ?: 0
            // The title search runs only when the id yields no positive number. A blank title
            // skips it, which leaves 0 and loads nothing.
            if (tmdbId <= 0 && series.title.isNotBlank()) {
                val searchResult = withContext(Dispatchers.IO) {
                    TMDBRepository.searchTv(series.title)
                }
                // Takes the first search hit. An empty result keeps 0.
                tmdbId = searchResult.firstOrNull()?.id ?: 0
            }
            // With no usable id no request is made, and the sheet keeps the empty list set by
            // the download tap.
            if (tmdbId > 0) {
                val result = withContext(Dispatchers.IO) {
                    VodScraperRepo.getTvLinks(tmdbId.toString(), seasonNum.toString(), episodeNum.toString())
                }
                // A result other than Success leaves downloadSources as it was. A null
                // downloadSources becomes an empty list.
                if (result is LiaResult.Success) {
                    downloadSources.value = result.data.downloadSources ?: emptyList()
                    downloadTmdbId?.value = tmdbId
                }
            }
        } catch (e: Exception) {
            // Failures are only logged. The sheet stays open and shows whatever results it
            // already has.
            Log.e("SeriesDetails", "Error fetching episode download sources: " + e.message)
        } finally {
            // Runs on success, failure and cancellation alike, so the sheet never stays in the
            // resolving state. A fetch cancelled for another episode's leaves the flag to that one.
            if (isActive) isResolvingDownloads.value = false
        }
    }
}
