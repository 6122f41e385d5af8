package com.quavelio.vod

import androidx.compose.runtime.MutableState
import com.quavelio.core.FSource

/**
 * Invoke the resolve callback, then expose the returned server options
 * in the bottom sheet for the user to choose from.
 */
internal suspend fun resolveServers(
    onResolveServers: suspend () -> List<FSource>?,
    isResolving: MutableState<Boolean>,
    availableServers: MutableState<List<FSource>>,
    showServerBottomSheet: MutableState<Boolean>
) {
    isResolving.value = true
    try {
        val servers = onResolveServers()

        // A null or empty result leaves the earlier server list and sheet state untouched.
        if (!servers.isNullOrEmpty()) {
            availableServers.value = servers
            showServerBottomSheet.value = true
        }
    } finally {
        // This runs even when the callback throws or is cancelled.
        isResolving.value = false
    }
}
