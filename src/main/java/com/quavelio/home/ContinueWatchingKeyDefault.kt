/*
 * Key selector that returns null for every item, so items get no key.
 */
package com.quavelio.home

import com.quavelio.user.WatchHistoryItem

internal object ContinueWatchingKeyDefault : (WatchHistoryItem) -> Any? {
    override fun invoke(item: WatchHistoryItem): Any? = null
}
