/*
 * Binds one media item to the view model's removeFavorite, giving a no-argument callback.
 */
package com.quavelio.user

import com.quavelio.core.TMDBMedia

internal class FavoriteRemoveAction(
    private val viewModel: FavoritesViewModel,
    private val item: TMDBMedia
) : () -> Unit {
    override fun invoke() {
        viewModel.removeFavorite(item)
    }
}
