/*
 * These are the data classes the details screens show, plus converters from TMDB results. The "m-"
 * and "tv-" id prefixes are stripped back to digits by tmdbIdOf.
 */
package com.quavelio.vod

import com.quavelio.core.FSource
import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository
import java.util.Locale

// The models the details screens show. Ids are strings ("m-550", "tv-1399"); the screens take
// the digits as the TMDB id.

data class FMovie(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val rating: String = "",
    val year: String = "",
    val genre: String = "",
    val backdropUrl: String = "",
    val logoUrl: String = "",
    val servers: List<FSource> = emptyList()
)

/**
 * Unlike FMovie, it carries no servers; episode sources are fetched when an episode is chosen.
 */
data class FSeries(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val rating: String = "",
    val year: String = "",
    val genre: String = "",
    val backdropUrl: String = "",
    val logoUrl: String = ""
)

/**
 * Keys of episodes are episode numbers as strings. loadSeasons supplies a map, empty when the
 * episode request failed.
 */
data class FSeason(
    val id: String = "",
    val name: String = "",
    val orderIndex: Int = 0,
    val episodes: Map<String, FEpisode>? = null
)

data class FEpisode(val title: String = "", val orderIndex: Int = 0)

/** No servers yet: playing fetches the sources. */
fun TMDBMedia.toFMovie(): FMovie = FMovie(
    id = "m-$id",
    title = displayName,
    description = overview ?: "",
    rating = String.format(Locale.US, "%.1f", rating),
    year = releaseYear,
    genre = genresString,
    backdropUrl = TMDBRepository.getBackdropUrl(backdropPath ?: posterPath) ?: "",
    logoUrl = TMDBRepository.getPosterUrl(posterPath) ?: "",
    servers = emptyList()
)

fun TMDBMedia.toFSeries(): FSeries = FSeries(
    id = "tv-$id",
    title = displayName,
    description = overview ?: "",
    rating = String.format(Locale.US, "%.1f", rating),
    year = releaseYear,
    genre = genresString,
    backdropUrl = TMDBRepository.getBackdropUrl(backdropPath ?: posterPath) ?: "",
    logoUrl = TMDBRepository.getPosterUrl(posterPath) ?: ""
)
