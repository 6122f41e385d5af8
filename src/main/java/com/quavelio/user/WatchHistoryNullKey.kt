package com.quavelio.user

// Default content type: no content type for any item.
object WatchHistoryNullKey : (WatchHistoryItem) -> Any? {
    /**
     * Returning null puts every entry into the same default reuse group.
     */
    override fun invoke(item: WatchHistoryItem): Any? = null
}
