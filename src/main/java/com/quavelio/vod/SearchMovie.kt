package com.quavelio.vod

import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository

/**
 * Searches TMDB by the movie's title.
 */
internal suspend fun searchMovie(movie: FMovie): List<TMDBMedia> {
    // Only the title is used; other FMovie fields play no part.
    return TMDBRepository.searchMulti(movie.title)
}
