package com.quavelio.vod

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.quavelio.core.LocaleUtils
import com.quavelio.core.NavigationDataHolder
import com.quavelio.core.QuaveLioTheme
import com.quavelio.core.TMDBCastMember
import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository
import com.quavelio.player.UniversalPlayerActivity
import com.quavelio.user.FavoritesRepository

/**
 * Movie details. The intent carries "movie_key" (the NavigationDataHolder key of the FMovie) and
 * "movie_id"; without a movie behind the key there is nothing to show, so the activity closes.
 */
class MovieDetailsActivity : ComponentActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleUtils.applyAppLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val movie = NavigationDataHolder.getMovie(intent.getStringExtra("movie_key"))
        if (movie == null) {
            finish()
            return
        }
        // The digits of the id are the TMDB id: "m-550" gives 550.
        val tmdbId = tmdbIdOf(intent.getStringExtra("movie_id") ?: movie.id)
        setContent {
            QuaveLioTheme {
                MovieDetailsRoute(movie, tmdbId, onBack = { finish() })
            }
        }
    }
}

@Composable
private fun MovieDetailsRoute(movie: FMovie, tmdbId: Int, onBack: () -> Unit) {
    val context = LocalContext.current
    // Each row loads on its own; a failed request leaves that row empty, and the screen hides it.
    val cast by produceState(emptyList<TMDBCastMember>(), tmdbId) {
        value = loadOrEmpty { TMDBRepository.getCredits("movie", tmdbId) }
    }
    val recommended by produceState(emptyList<TMDBMedia>(), tmdbId) {
        value = loadOrEmpty { TMDBRepository.getRecommendations("movie", tmdbId) }
    }
    val similar by produceState(emptyList<TMDBMedia>(), tmdbId) {
        value = loadOrEmpty { TMDBRepository.getSimilar("movie", tmdbId) }
    }
    val favorites by FavoritesRepository.INSTANCE.favoritesFlow.collectAsState()
    val isFavorite = remember(favorites, tmdbId) { FavoritesRepository.INSTANCE.isFavorite(tmdbId) }
    MovieDetailsScreen(
        movie = movie,
        cast = cast,
        recommended = recommended,
        similar = similar,
        isFavorite = isFavorite,
        onFavoriteClick = { FavoritesRepository.INSTANCE.toggleFavorite(movie.toTMDBMedia(tmdbId)) },
        onBack = onBack,
        // The chosen server comes first, the rest after it as the player's fallbacks.
        onSourcesSelected = { sources -> UniversalPlayerActivity.start(context, movie.title, sources, movie.toTMDBMedia(tmdbId)) },
        // A failed link request gives no sources: the screen lowers its overlay and opens no picker.
        onFetchSources = { (VodScraperRepo.getMovieLinks(tmdbId.toString()) as? LiaResult.Success)?.data?.sources ?: emptyList() },
        onMediaSelected = { openMediaDetails(context, it) }
    )
}

/** Runs one TMDB request; any failure gives an empty list. */
internal suspend fun <T> loadOrEmpty(request: suspend () -> List<T>): List<T> =
    try {
        request()
    } catch (e: Exception) {
        emptyList()
    }

internal fun tmdbIdOf(id: String): Int = id.replace(Regex("[^0-9]"), "").toIntOrNull() ?: 0

/** A TMDB image URL back to its path: ".../w500/abc.jpg" gives "/abc.jpg". */
private fun imagePathOf(url: String): String? = url.takeIf { it.isNotBlank() }?.let { "/" + it.substringAfterLast('/') }

/** The favourites store keeps TMDBMedia: a movie is saved with its title, a series with its name. */
internal fun FMovie.toTMDBMedia(tmdbId: Int) = TMDBMedia(
    id = tmdbId, title = title, posterPath = imagePathOf(logoUrl), backdropPath = imagePathOf(backdropUrl),
    rating = rating.toDoubleOrNull() ?: 0.0, overview = description, releaseDate = year, mediaType = "movie",
    genresString = genre
)

internal fun FSeries.toTMDBMedia(tmdbId: Int) = TMDBMedia(
    id = tmdbId, tvName = title, posterPath = imagePathOf(logoUrl), backdropPath = imagePathOf(backdropUrl),
    rating = rating.toDoubleOrNull() ?: 0.0, overview = description, seriesDate = year, mediaType = "tv",
    genresString = genre
)

/**
 * Opens the details screen of a tapped title, by the rule FavoritesActivity uses: a title with
 * no series name is a movie, everything else a series.
 */
fun openMediaDetails(context: Context, media: TMDBMedia) {
    val title = media.title
    if (media.tvName.isNullOrBlank() && !title.isNullOrBlank()) {
        val movie = media.toFMovie()
        context.startActivity(
            Intent(context, MovieDetailsActivity::class.java)
                .putExtra("movie_key", NavigationDataHolder.putMovie(movie))
                .putExtra("movie_id", movie.id)
        )
    } else {
        val series = media.toFSeries()
        context.startActivity(
            Intent(context, SeriesDetailsActivity::class.java)
                .putExtra("series_key", NavigationDataHolder.putSeries(series))
                .putExtra("series_id", series.id)
        )
    }
}
