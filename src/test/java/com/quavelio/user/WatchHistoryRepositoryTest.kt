/*
 * Checks that WatchHistoryRepository keeps one entry per media id, newest save first. Saving A,
 * then B, then A again leaves [A, B], with A holding its latest progress of 5,000 of 10,000 ms.
 */
package com.quavelio.user

import com.quavelio.core.TMDBMedia
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WatchHistoryRepositoryTest {
    @Test
    fun savingAgainUpdatesTheEntryAndMovesItFirst() {
        // The repository is a shared object, so every earlier entry is removed by id before the
        // saves.
        WatchHistoryRepository.historyFlow.value.forEach { WatchHistoryRepository.removeFromHistory(it.media.id) }
        val a = TMDBMedia(id = 1, title = "A")
        val b = TMDBMedia(id = 2, tvName = "B")
        WatchHistoryRepository.saveProgress(a, 1_000, 10_000)
        WatchHistoryRepository.saveProgress(b, 2_000, 10_000)
        WatchHistoryRepository.saveProgress(a, 5_000, 10_000)
        val list = WatchHistoryRepository.historyFlow.value
        assertEquals(listOf(1, 2), list.map { it.media.id })
        assertEquals(5_000L, list[0].progressMs)
    }
}
