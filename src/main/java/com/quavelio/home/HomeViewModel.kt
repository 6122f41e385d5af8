/*
 * Loads the home screen's rows, hero titles, notice and error, and exposes each as a StateFlow for
 * the UI. The view model calls refresh() when it is created, and calls it again when
 * onRefreshTrigger sees a new count. refresh cancels the running load and starts a coroutine that
 * loads the rows one after another on the IO dispatcher. It then sets the hero, the sections and
 * the error, in that order. noticeDismissed outlives refreshes, so a dismissed notice is not set
 * again while this view model lives.
 */
package com.quavelio.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavelio.core.SyncData
import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A titled home row. [key] is one that MainScreen's handleSectionClick understands. */
data class HomeSection(val key: String, val title: String, val items: List<TMDBMedia>)

/**
 * The init block starts a load during construction, so the flows fill before any UI call arrives.
 */
class HomeViewModel : ViewModel() {
    private val _heroItems = MutableStateFlow<List<TMDBMedia>>(emptyList())
    val heroItems: StateFlow<List<TMDBMedia>> = _heroItems.asStateFlow()

    private val _sections = MutableStateFlow<List<HomeSection>>(emptyList())
    val sections: StateFlow<List<HomeSection>> = _sections.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    private val _notice = MutableStateFlow<String?>(null)
    val notice: StateFlow<String?> = _notice.asStateFlow()

    private var noticeDismissed = false
    /**
     * This starts at 0, so a first trigger of 0 does nothing. Going from 0 to 1 reloads, and a
     * repeated 1 does not.
     */
    private var lastRefreshTrigger = 0
    /**
     * This holds the running load, so the next refresh can cancel it and only one load writes to
     * the flows at a time.
     */
    private var loadJob: Job? = null

    init {
        refresh()
    }

    /** Reloads when MainScreen's reselect count has moved on since the last call; true if it did. */
    fun onRefreshTrigger(trigger: Int): Boolean {
        // The comparison checks only that the value changed, not its direction. A count that drops
        // from 3 to 2 still reloads.
        if (trigger == lastRefreshTrigger) return false
        lastRefreshTrigger = trigger
        refresh()
        return true
    }

    fun dismissNotice() {
        noticeDismissed = true
        _notice.value = null
    }

    fun refresh() {
        // Cancelling surfaces as a CancellationException at the old job's next suspension point.
        // The row helper and the genre catch both rethrow it, so the old job stops before writing
        // sections.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _isLoading.value = true
            _error.value = null
            // A null or blank config notice clears the notice. Once the notice is dismissed, this
            // line is skipped and the notice stays null.
            if (!noticeDismissed) _notice.value = SyncData.appConfig.notice?.takeIf { it.isNotBlank() }
            var firstError: Exception? = null
            // A row that fails is left out; the error view shows only when nothing loaded at all.
            suspend fun row(key: String, title: String, load: suspend () -> List<TMDBMedia>): HomeSection? =
                try {
                    // A row that loads an empty list is left out like a failed one, but it does
                    // not record firstError.
                    HomeSection(key, title, withContext(Dispatchers.IO) { load() }).takeIf { it.items.isNotEmpty() }
                } catch (e: Exception) {
                    if (e is kotlinx.coroutines.CancellationException) throw e
                    // Only the first failure is kept. It supplies the error message when every row
                    // ends up missing.
                    if (firstError == null) firstError = e
                    null
                }
            // Trending is loaded on its own, ahead of the list, because the hero picks from it
            // below.
            val trending = row("TRENDING", "الرائج هذا الأسبوع") { TMDBRepository.getTrending(1).results }
            // Only the first movie genre gets a row. If the genre lookup fails or returns none,
            // that row is skipped and no error is recorded.
            val genre = try {
                withContext(Dispatchers.IO) { TMDBRepository.getMovieGenres() }.firstOrNull()
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                null
            }
            // The calls run in sequence, in the order written, and that order is the order of the
            // rows on screen. listOfNotNull drops the missing rows.
            val loaded = listOfNotNull(
                trending,
                row("POPULAR_MOVIES", "أفلام شائعة") { TMDBRepository.getMovies("popular", 1).results },
                row("TOP_RATED_MOVIES", "أفلام الأعلى تقييماً") { TMDBRepository.getMovies("top_rated", 1).results },
                row("NOW_PLAYING_MOVIES", "يعرض الآن في السينما") { TMDBRepository.getMovies("now_playing", 1).results },
                genre?.let { g -> row("MOVIE_GENRE_${g.id}", "أفلام ${g.name}") { TMDBRepository.discoverMovies(g.id, 1).results } },
                row("UPCOMING_MOVIES", "أفلام قادمة قريباً") { TMDBRepository.getMovies("upcoming", 1).results },
                row("POPULAR_SERIES", "مسلسلات شائعة") { TMDBRepository.getTv("popular", 1).results },
                row("TOP_RATED_SERIES", "مسلسلات الأعلى تقييماً") { TMDBRepository.getTv("top_rated", 1).results },
                row("AIRING_TODAY_SERIES", "مسلسلات اليوم") { TMDBRepository.getTv("airing_today", 1).results }
            )
            // The hero shows the first trending titles that have a backdrop, else the first row's.
            val heroSource = trending?.items ?: loaded.firstOrNull()?.items.orEmpty()
            // Suppose trending has 8 titles and 3 have a backdrop. The hero gets those 3. If none
            // has a backdrop, it gets the first 5 of all 8.
            _heroItems.value = heroSource.filter { it.backdropPath != null }.ifEmpty { heroSource }.take(5)
            _sections.value = loaded
            // This reports an error only when no row loaded. If every row came back empty without
            // throwing, the fixed fallback text is shown.
            if (loaded.isEmpty()) _error.value = firstError?.message ?: "تعذر تحميل المحتوى"
            _isLoading.value = false
        }
    }
}
