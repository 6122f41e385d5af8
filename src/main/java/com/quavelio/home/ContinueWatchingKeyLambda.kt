/*
 * Turns an item-key selector into an index lookup by reading items at that index.
 */
package com.quavelio.home

import com.quavelio.user.WatchHistoryItem

internal class ContinueWatchingKeyLambda(
    private val key: (WatchHistoryItem) -> Any,
    private val items: List<WatchHistoryItem>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
