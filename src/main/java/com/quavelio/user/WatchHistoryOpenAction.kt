/*
 * Binds one history item to a click handler, passing on its media rather than the history entry.
 */
package com.quavelio.user

import com.quavelio.core.TMDBMedia

internal class WatchHistoryOpenAction(
    private val onItemClick: (TMDBMedia) -> Unit,
    private val item: WatchHistoryItem
) : () -> Unit {
    override fun invoke() {
        onItemClick(item.media)
    }
}
