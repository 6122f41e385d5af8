/*
 * When invoked, removes one history item's media id from WatchHistoryRepository.
 */
package com.quavelio.user

internal class WatchHistoryRemoveAction(
    private val item: WatchHistoryItem
) : () -> Unit {
    override fun invoke() {
        WatchHistoryRepository.removeFromHistory(item.media.id)
    }
}
