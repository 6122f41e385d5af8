/*
 * Derives the favourites a screen shows by combining the repository's favourites flow with a
 * search query and a type filter, so a change to any of the three re-filters the list. Removal
 * goes through the repository's toggle.
 */
package com.quavelio.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavelio.core.TMDBMedia
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class FavoritesViewModel : ViewModel() {
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    private val _selectedType = MutableStateFlow(FavType.ALL)
    val selectedType: StateFlow<FavType> = _selectedType.asStateFlow()

    /**
     * Begins as an empty list and keeps the upstream collected for 5000 ms after the last
     * subscriber leaves.
     */
    val filteredFavorites: StateFlow<List<TMDBMedia>> = combine(
        FavoritesRepository.INSTANCE.favoritesFlow,
        _searchQuery,
        _selectedType
    ) { list, query, type ->
        list.filter { item ->
            val matchesQuery = item.displayName.contains(query, ignoreCase = true)
            // A movie is an item with a non-null title and a TV show one with a non-null tvName,
            // so an item with both passes either filter.
            val matchesType = when (type) {
                FavType.ALL -> true
                FavType.MOVIES -> item.title != null
                FavType.TV_SHOWS -> item.tvName != null
            }
            matchesQuery && matchesType
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    fun removeFavorite(media: TMDBMedia) {
        FavoritesRepository.INSTANCE.toggleFavorite(media)
    }

    fun setSearchQuery(query: String) { _searchQuery.value = query }
    fun setType(type: FavType) { _selectedType.value = type }

    enum class FavType { ALL, MOVIES, TV_SHOWS }
}
