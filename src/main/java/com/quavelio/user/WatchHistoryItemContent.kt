/*
 * Draws the list row at an index as a WatchHistoryCard, with open and remove callbacks built for
 * that history item.
 */
package com.quavelio.user

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavelio.core.TMDBMedia

class WatchHistoryItemContent(
    private val items: List<WatchHistoryItem>,
    private val onItemClick: (TMDBMedia) -> Unit
) {
    @Composable fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val openMedia = remember(onItemClick, item) {
            WatchHistoryOpenAction(onItemClick, item)
        }
        // Keyed only on the item, since the remove action captures no other value.
        val removeMedia = remember(item) {
            WatchHistoryRemoveAction(item)
        }
        WatchHistoryCard(item, openMedia, removeMedia)
    }
}
