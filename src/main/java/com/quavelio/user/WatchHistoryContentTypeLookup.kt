/*
 * Maps a list index to the content type function's result for the history item at that index.
 */
package com.quavelio.user

class WatchHistoryContentTypeLookup(
    private val contentType: (WatchHistoryItem) -> Any?,
    private val items: List<WatchHistoryItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
