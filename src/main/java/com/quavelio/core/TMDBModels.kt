package com.quavelio.core

import com.google.gson.annotations.SerializedName

// TMDB's JSON shapes. Every parameter has a default, so Gson builds them through the no-arg
// constructor and a missing field keeps its default instead of becoming null.

/** A movie or a TV show as TMDB lists it; also what favourites store as JSON. */
data class TMDBMedia(
    val id: Int = 0,
    val title: String? = null,
    @SerializedName("name") val tvName: String? = null,
    @SerializedName("poster_path") val posterPath: String? = null,
    @SerializedName("backdrop_path") val backdropPath: String? = null,
    @SerializedName("vote_average") val rating: Double = 0.0,
    val overview: String? = null,
    @SerializedName("release_date") val releaseDate: String? = null,
    @SerializedName("first_air_date") val seriesDate: String? = null,
    @SerializedName("genre_ids") val genreIds: List<Int>? = null,
    @SerializedName("media_type") val mediaType: String? = null,
    // Genre names joined with ", ", filled by TMDBRepository from the genre lists.
    val genresString: String = ""
) {
    val displayName: String get() = title ?: tvName ?: ""
    val releaseYear: String get() = (releaseDate?.takeIf { it.isNotBlank() } ?: seriesDate ?: "").take(4)
    val isTv: Boolean get() = mediaType == "tv" || (mediaType == null && title == null && tvName != null)
}

data class TMDBGenre(val id: Int = 0, val name: String = "")

data class TMDBCastMember(
    val id: Int = 0,
    val name: String = "",
    val character: String = "",
    @SerializedName("profile_path") val profilePath: String? = null
) {
    val avatarUrl: String? get() = TMDBRepository.getPosterUrl(profilePath)
}

data class TMDBPage(
    val results: List<TMDBMedia> = emptyList(),
    val page: Int = 1,
    @SerializedName("total_pages") val totalPages: Int = 1
)

data class TMDBSeason(
    @SerializedName("season_number") val seasonNumber: Int = 0,
    val name: String = "",
    @SerializedName("episode_count") val episodeCount: Int = 0
)

data class TMDBTvDetails(val id: Int = 0, val name: String = "", val seasons: List<TMDBSeason> = emptyList())

data class TMDBEpisode(
    @SerializedName("episode_number") val episodeNumber: Int = 0,
    val name: String = "",
    val overview: String? = null,
    @SerializedName("still_path") val stillPath: String? = null
)
