/*
 * Adapts a per-item content-type selector into an index-based lookup by reading the item at that
 * index from the list.
 */
package com.quavelio.home

import com.quavelio.user.WatchHistoryItem

internal class ContinueWatchingContentTypeLambda(
    private val contentType: (WatchHistoryItem) -> Any?,
    private val items: List<WatchHistoryItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
