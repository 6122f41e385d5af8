/*
 * Searches TMDB media by the series title through TMDBRepository.searchMulti.
 */
package com.quavelio.vod

import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository

private suspend fun searchResult(series: FSeries): List<TMDBMedia> {
    return TMDBRepository.searchMulti(series.title)
}
