/*
 * Click callable that hands the wrapped history item's media to the media click callback.
 */
package com.quavelio.home

import com.quavelio.core.TMDBMedia
import com.quavelio.user.WatchHistoryItem

internal class ContinueWatchingOpenClick(
    private val onMediaClick: (TMDBMedia) -> Unit,
    private val item: WatchHistoryItem,
) : () -> Unit {
    override fun invoke() {
        onMediaClick(item.media)
    }
}
