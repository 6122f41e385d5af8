/*
 * Maps a list index to the key function's result for the history item there.
 */
package com.quavelio.user

class WatchHistoryKeyLookup(
    private val key: (WatchHistoryItem) -> Any,
    private val items: List<WatchHistoryItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
