package com.quavelio.user

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quavelio.core.CoreContext
import com.quavelio.core.TMDBMedia
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Process-wide watch history, most recent first, one entry per media id. It is kept in
 * SharedPreferences as Gson JSON, the way FavoritesRepository keeps favourites.
 */
object WatchHistoryRepository {
    private const val PREFS_NAME = "royal_watch_history_prefs"
    private const val KEY_HISTORY = "history_items_json"
    private val gson = Gson()

    private val _historyFlow = MutableStateFlow(loadHistory())
    val historyFlow: StateFlow<List<WatchHistoryItem>> = _historyFlow.asStateFlow()

    // Read through CoreContext each time, so the store follows the current application context.
    private fun prefs(): SharedPreferences = CoreContext.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private fun loadHistory(): List<WatchHistoryItem> {
        val json = prefs().getString(KEY_HISTORY, null) ?: return emptyList()
        val type = object : TypeToken<List<WatchHistoryItem>>() {}.type
        return runCatching { gson.fromJson<List<WatchHistoryItem>>(json, type) }.getOrNull() ?: emptyList()
    }

    private fun saveToPrefs(list: List<WatchHistoryItem>) {
        prefs().edit().putString(KEY_HISTORY, gson.toJson(list)).apply()
    }

    /** Adds the title, or updates its entry, and moves it to the front. */
    fun saveProgress(media: TMDBMedia, progressMs: Long, durationMs: Long) {
        val list = listOf(WatchHistoryItem(media, progressMs, durationMs)) + _historyFlow.value.filter { it.media.id != media.id }
        _historyFlow.value = list
        saveToPrefs(list)
    }

    fun removeFromHistory(mediaId: Int) {
        val list = _historyFlow.value.filter { it.media.id != mediaId }
        _historyFlow.value = list
        saveToPrefs(list)
    }
}
