package com.quavelio.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.quavelio.core.LocaleUtils
import com.quavelio.core.NavigationDataHolder
import com.quavelio.core.QuaveLioTheme
import com.quavelio.core.TMDBMedia
import com.quavelio.vod.toFMovie
import com.quavelio.vod.toFSeries

/** Shows search. Back finishes the activity, and a tapped result opens the movie or series details. */
class SearchActivity : ComponentActivity() {
    // Arabic, right to left, like ExperienceSelectionActivity.
    override fun attachBaseContext(base: Context) = super.attachBaseContext(LocaleUtils.applyAppLocale(base))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { QuaveLioTheme { SearchScreen(onBack = { finish() }, onMediaClick = { openMediaDetails(it) }) } }
    }

    // Like FavoritesActivity: the model goes through NavigationDataHolder, the intent carries the key and id.
    private fun openMediaDetails(media: TMDBMedia) {
        val intent = if (media.isTv) {
            val series = media.toFSeries()
            Intent().setClassName(this, "com.quavelio.vod.SeriesDetailsActivity")
                .putExtra("series_key", NavigationDataHolder.putSeries(series)).putExtra("series_id", series.id)
        } else {
            val movie = media.toFMovie()
            Intent().setClassName(this, "com.quavelio.vod.MovieDetailsActivity")
                .putExtra("movie_key", NavigationDataHolder.putMovie(movie)).putExtra("movie_id", movie.id)
        }
        startActivity(intent)
    }
}
