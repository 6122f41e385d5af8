/*
 * Two independent paged lists, movies and series, are exposed as StateFlows, and each is written
 * by its own Pager, which is given the list, loading and error flows it fills. Selecting a tab or
 * genre stores the choice, then reloads from page one. loadMovies and loadSeries read the current
 * genre and tab at call time: a genre selects TMDB's discover query, otherwise the tab's category
 * is used. Calling them without reset appends the next page. Construction fetches both genre lists
 * and the first page of each list.
 */
package com.quavelio.vod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavelio.R
import com.quavelio.core.CoreContext
import com.quavelio.core.TMDBGenre
import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBPage
import com.quavelio.core.TMDBRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Pages TMDB's movie and series lists for MoviesScreen and SeriesScreen. Each list is kept by tab
 * or genre; a genre filter takes precedence over the tab.
 */
class VODViewModel : ViewModel() {

    /** Declaration order is the on-screen order. */
    enum class MovieTab(val category: String) {
        /**
         * category is passed to TMDBRepository.getMovies as it stands, whenever no movie genre is
         * selected.
         */
        POPULAR("popular"), TOP_RATED("top_rated"), NOW_PLAYING("now_playing"), UPCOMING("upcoming")
    }

    /** rawValue is the label shown on the tab. */
    enum class SeriesTab(val rawValue: String, val category: String) {
        /**
         * category is passed to TMDBRepository.getTv when no series genre is selected; the labels
         * are shown as written.
         */
        POPULAR("الأكثر شهرة", "popular"),
        TOP_RATED("الأعلى تقييماً", "top_rated"),
        AIRING_TODAY("يعرض اليوم", "airing_today")
    }

    /**
     * The tab and genre flows form the movie query; movies, isLoading and movieError are written
     * only through moviePager.
     */
    private val _selectedTab = MutableStateFlow(MovieTab.POPULAR)
    val selectedTab: StateFlow<MovieTab> = _selectedTab
    private val _genres = MutableStateFlow<List<TMDBGenre>>(emptyList())
    val genres: StateFlow<List<TMDBGenre>> = _genres
    private val _selectedGenreId = MutableStateFlow<Int?>(null)
    val selectedGenreId: StateFlow<Int?> = _selectedGenreId
    private val _movies = MutableStateFlow<List<TMDBMedia>>(emptyList())
    val movies: StateFlow<List<TMDBMedia>> = _movies
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading
    private val _movieError = MutableStateFlow<String?>(null)
    val movieError: StateFlow<String?> = _movieError

    /**
     * Series-side state mirrors the movie side; seriesList, isSeriesLoading and seriesError are
     * written only through seriesPager.
     */
    private val _selectedSeriesTab = MutableStateFlow(SeriesTab.POPULAR)
    val selectedSeriesTab: StateFlow<SeriesTab> = _selectedSeriesTab
    private val _seriesGenres = MutableStateFlow<List<TMDBGenre>>(emptyList())
    val seriesGenres: StateFlow<List<TMDBGenre>> = _seriesGenres
    private val _selectedSeriesGenreId = MutableStateFlow<Int?>(null)
    val selectedSeriesGenreId: StateFlow<Int?> = _selectedSeriesGenreId
    private val _seriesList = MutableStateFlow<List<TMDBMedia>>(emptyList())
    val seriesList: StateFlow<List<TMDBMedia>> = _seriesList
    private val _isSeriesLoading = MutableStateFlow(false)
    val isSeriesLoading: StateFlow<Boolean> = _isSeriesLoading
    private val _seriesError = MutableStateFlow<String?>(null)
    val seriesError: StateFlow<String?> = _seriesError

    /**
     * Each pager has its own page count and job, so resetting one list never cancels the other's
     * request. errorText is the string resource shown when an exception carries no message.
     */
    private val moviePager = Pager(_movies, _isLoading, _movieError, R.string.error_loading_movies)
    private val seriesPager = Pager(_seriesList, _isSeriesLoading, _seriesError, R.string.error_loading_series)

    init {
        // The two genre requests run one after the other. A failed movie-genre request leaves that
        // list empty and still lets the series genres load. Both lists start paging at the same
        // time, outside this coroutine.
        viewModelScope.launch {
            _genres.value = runCatching { TMDBRepository.getMovieGenres() }.getOrDefault(emptyList())
            _seriesGenres.value = runCatching { TMDBRepository.getTvGenres() }.getOrDefault(emptyList())
        }
        loadMovies(reset = true)
        loadSeries(reset = true)
    }

    fun selectTab(tab: MovieTab) {
        // The value is set before loading because loadMovies reads the selection flows when it is
        // called.
        _selectedTab.value = tab
        loadMovies(reset = true)
    }

    fun selectGenre(genreId: Int?) {
        // null clears the filter, so the tab's category applies again.
        _selectedGenreId.value = genreId
        loadMovies(reset = true)
    }

    fun selectSeriesTab(tab: SeriesTab) {
        _selectedSeriesTab.value = tab
        loadSeries(reset = true)
    }

    fun selectSeriesGenre(genreId: Int?) {
        _selectedSeriesGenreId.value = genreId
        loadSeries(reset = true)
    }

    fun loadMovies(reset: Boolean = false) {
        // The query is captured before the fetch starts, so this request keeps its own genre and
        // category; a later selection resets the pager and cancels it.
        val genreId = _selectedGenreId.value
        val category = _selectedTab.value.category
        moviePager.load(reset) { page ->
            if (genreId != null) TMDBRepository.discoverMovies(genreId, page) else TMDBRepository.getMovies(category, page)
        }
    }

    fun loadSeries(reset: Boolean = false) {
        val genreId = _selectedSeriesGenreId.value
        val category = _selectedSeriesTab.value.category
        seriesPager.load(reset) { page ->
            if (genreId != null) TMDBRepository.discoverTv(genreId, page) else TMDBRepository.getTv(category, page)
        }
    }

    /**
     * One paged list. A reset drops the list and any request in flight; otherwise a call while a
     * request runs, or after the last page, does nothing. A page is appended without the ids
     * already shown, because ids are grid keys.
     */
    private inner class Pager(
        private val items: MutableStateFlow<List<TMDBMedia>>,
        private val loading: MutableStateFlow<Boolean>,
        private val error: MutableStateFlow<String?>,
        private val errorText: Int
    ) {
        /**
         * page is the last page appended, and 0 means none yet. totalPages starts at 1 so the
         * first non-reset call still fetches page 1.
         */
        private var page = 0
        private var totalPages = 1
        /**
         * This is the most recent job. It blocks overlapping appends and decides which job may
         * clear the loading flag.
         */
        private var job: Job? = null

        fun load(reset: Boolean, fetch: suspend (Int) -> TMDBPage) {
            if (reset) {
                // A reset cancels the running job and empties the list at once, so items from the
                // previous query are not shown under the new one.
                job?.cancel()
                page = 0
                totalPages = 1
                items.value = emptyList()
            } else if (job?.isActive == true || page >= totalPages) {
                return
            }
            error.value = null
            loading.value = true
            // page only advances on success, so after a failure the next call asks for the same
            // page again.
            val next = page + 1
            // Started only once it is stored, so the check in finally sees this job.
            val started = viewModelScope.launch(start = CoroutineStart.LAZY) {
                try {
                    val result = fetch(next)
                    // shown.add is false for an id already present, so duplicates inside the new
                    // page are dropped too. Example: shown {1, 2}, with results 2, 3, 3, appends 3
                    // once.
                    val shown = items.value.map { it.id }.toHashSet()
                    items.value = items.value + result.results.filter { shown.add(it.id) }
                    page = next
                    totalPages = result.totalPages
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that a job cancelled by a reset is not reported
                    // as an error.
                    throw e
                } catch (e: Exception) {
                    error.value = e.message ?: CoreContext.get().getString(errorText)
                } finally {
                    // A job cancelled by a reset can finish after its replacement has started.
                    // Comparing it with job keeps it from clearing the replacement's loading flag.
                    if (job == coroutineContext[Job]) loading.value = false
                }
            }
            job = started
            started.start()
        }
    }
}
