/*
 * Binds one media item to a click handler, giving a no-argument callback that passes that item on.
 */
package com.quavelio.user

import com.quavelio.core.TMDBMedia

internal class FavoriteOpenAction(
    private val onItemClick: (TMDBMedia) -> Unit,
    private val item: TMDBMedia
) : () -> Unit {
    override fun invoke() {
        onItemClick(item)
    }
}
