/*
 * Callable that marks its history item as pending removal by writing it into the shared state.
 */
package com.quavelio.home

import androidx.compose.runtime.MutableState
import com.quavelio.user.WatchHistoryItem

internal class ContinueWatchingRemoveClick(
    private val item: WatchHistoryItem,
    private val itemToRemove: MutableState<WatchHistoryItem?>,
) : () -> Unit {
    override fun invoke() {
        itemToRemove.value = item
    }
}
