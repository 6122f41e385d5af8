package com.quavelio.vod

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.quavelio.core.LocaleUtils
import com.quavelio.core.NavigationDataHolder
import com.quavelio.core.QuaveLioTheme
import com.quavelio.core.TMDBCastMember
import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository
import com.quavelio.player.UniversalPlayerActivity
import com.quavelio.user.FavoritesRepository
import kotlinx.coroutines.launch

/**
 * Series details. The intent carries "series_key" (the NavigationDataHolder key of the FSeries)
 * and "series_id"; without a series behind the key the activity closes.
 */
class SeriesDetailsActivity : ComponentActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleUtils.applyAppLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val series = NavigationDataHolder.getSeries(intent.getStringExtra("series_key"))
        if (series == null) {
            finish()
            return
        }
        // The digits of the id are the TMDB id: "tv-1399" gives 1399.
        val tmdbId = tmdbIdOf(intent.getStringExtra("series_id") ?: series.id)
        setContent {
            QuaveLioTheme {
                SeriesDetailsRoute(series, tmdbId, onBack = { finish() })
            }
        }
    }
}

@Composable
private fun SeriesDetailsRoute(series: FSeries, tmdbId: Int, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var seasons by remember(tmdbId) { mutableStateOf<Map<String, FSeason>>(emptyMap()) }
    var isLoading by remember(tmdbId) { mutableStateOf(true) }
    LaunchedEffect(tmdbId) {
        seasons = loadSeasons(tmdbId)
        isLoading = false
    }
    val cast by produceState(emptyList<TMDBCastMember>(), tmdbId) {
        value = loadOrEmpty { TMDBRepository.getCredits("tv", tmdbId) }
    }
    val recommended by produceState(emptyList<TMDBMedia>(), tmdbId) {
        value = loadOrEmpty { TMDBRepository.getRecommendations("tv", tmdbId) }
    }
    val similar by produceState(emptyList<TMDBMedia>(), tmdbId) {
        value = loadOrEmpty { TMDBRepository.getSimilar("tv", tmdbId) }
    }
    val favorites by FavoritesRepository.INSTANCE.favoritesFlow.collectAsState()
    val isFavorite = remember(favorites, tmdbId) { FavoritesRepository.INSTANCE.isFavorite(tmdbId) }
    SeriesDetailsScreen(
        series = series,
        seasons = seasons,
        cast = cast,
        recommended = recommended,
        similar = similar,
        isLoading = isLoading,
        isFavorite = isFavorite,
        onFavoriteToggle = { FavoritesRepository.INSTANCE.toggleFavorite(series.toTMDBMedia(tmdbId)) },
        onBack = onBack,
        // orderIndex is the TMDB season or episode number. A failed link request gives no sources,
        // which lowers the screen's overlay and opens no picker.
        onEpisodeSelected = { season, episode, onSources ->
            scope.launch {
                val links = VodScraperRepo.getTvLinks(tmdbId.toString(), season.orderIndex.toString(), episode.orderIndex.toString())
                onSources((links as? LiaResult.Success)?.data?.sources ?: emptyList())
            }
        },
        // The chosen server comes first, the rest after it as the player's fallbacks.
        onPlaySource = { _, sources -> UniversalPlayerActivity.start(context, series.title, sources, series.toTMDBMedia(tmdbId)) },
        onMediaSelected = { openMediaDetails(context, it) }
    )
}

/**
 * The seasons of a series from TMDB's TV details, each with its episodes, keyed by season number.
 * orderIndex is the season or episode number, the numbers the link service takes. A season whose
 * episodes fail to load is kept with no episodes; a failed details request gives no seasons.
 */
private suspend fun loadSeasons(tmdbId: Int): Map<String, FSeason> {
    val details = try {
        TMDBRepository.getTvDetails(tmdbId)
    } catch (e: Exception) {
        return emptyMap()
    }
    return details.seasons.associate { season ->
        val episodes = loadOrEmpty { TMDBRepository.getSeasonEpisodes(tmdbId, season.seasonNumber) }
        val key = season.seasonNumber.toString()
        key to FSeason(
            id = key,
            name = season.name,
            orderIndex = season.seasonNumber,
            episodes = episodes.associate { it.episodeNumber.toString() to FEpisode(it.name, it.episodeNumber) }
        )
    }
}
