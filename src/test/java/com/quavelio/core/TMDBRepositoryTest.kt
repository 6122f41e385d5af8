/*
 * Checks TMDBRepository's paging, genre naming, genre discovery, multi-search filtering and error
 * messages against a backend running in the same process. The companion starts that backend once
 * for the whole class and points ServiceSettings at its URL before any test runs, so every
 * repository call in the tests reaches it. The backend is stopped once, after the last test.
 */
package com.quavelio.core

import backend.StandInBackend
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import java.io.IOException

/** TMDBRepository against the stand-in TMDB API, started in-process. */
class TMDBRepositoryTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            // Port 0 lets the backend choose a free port, so the URL is read from baseUrl()
            // afterwards instead of being assumed.
            backend = StandInBackend.start(0)
            ServiceSettings.pointAt(backend.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun listsArePagedAndCarryGenreNames() = runBlocking {
        val first = TMDBRepository.getMovies("popular", 1)
        val second = TMDBRepository.getMovies("popular", 2)
        assertEquals(2, first.totalPages)
        assertEquals(6, first.results.size)
        // Pages 1 and 2 share no id, so the second page is not a repeat of the first.
        assertTrue(first.results.map { it.id }.intersect(second.results.map { it.id }.toSet()).isEmpty())
        val top = first.results.first()
        assertEquals("Desert Falcon", top.displayName)
        assertEquals("أكشن, مغامرة", top.genresString)
        assertEquals("2026", top.releaseYear)

        // Discovering genre 28 must return exactly ids 102, 104 and 108, in that order, and each
        // must list 28 among its genre ids. orEmpty counts a null list as no match.
        val action = TMDBRepository.discoverMovies(28, 1).results
        assertEquals(listOf(102, 104, 108), action.map { it.id })
        assertTrue(action.all { 28 in it.genreIds.orEmpty() })
    }

    @Test
    fun multiSearchKeepsOnlyMoviesAndTv() = runBlocking {
        // "falcon" also matches a cast member (a person result), which searchMulti drops.
        val hits = TMDBRepository.searchMulti("FALCON")
        assertEquals(listOf(102 to "movie", 108 to "movie", 201 to "tv"), hits.map { it.id to it.mediaType })
        assertTrue(hits.last().isTv)
        assertEquals(listOf(201), TMDBRepository.searchTv("falcon").map { it.id })
    }

    @Test
    fun unknownIdGivesTmdbsMessage() = runBlocking {
        try {
            // Id 999 is unknown to the backend, so getCredits must throw an IOException that
            // carries the API's own error text rather than a generic message.
            TMDBRepository.getCredits("movie", 999)
            fail("expected an IOException")
        } catch (e: IOException) {
            assertEquals("The resource you requested could not be found.", e.message)
        }
    }
}
