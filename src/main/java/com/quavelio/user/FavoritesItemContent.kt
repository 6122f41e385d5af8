/*
 * Draws the grid cell at an index as a FavoriteMediaCard, building its remove and open callbacks
 * from the item at that index in the list.
 */
package com.quavelio.user

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavelio.core.TMDBMedia

class FavoritesItemContent(
    private val items: List<TMDBMedia>,
    private val viewModel: FavoritesViewModel,
    private val onItemClick: (TMDBMedia) -> Unit
) {
    @Composable fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index]
        // Keyed on the view model and the item, so the same callback object survives recomposition
        // and is rebuilt only when one of them changes.
        val removeFavorite = remember(viewModel, item) {
            FavoriteRemoveAction(viewModel, item)
        }
        val openMedia = remember(onItemClick, item) {
            FavoriteOpenAction(onItemClick, item)
        }
        FavoriteMediaCard(item, removeFavorite, openMedia)
    }
}
