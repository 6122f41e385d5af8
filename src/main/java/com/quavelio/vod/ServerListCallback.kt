/*
 * Receives an episode's resolved server list, ends the loading state, and opens the server bottom
 * sheet only when at least one server was found.
 */
package com.quavelio.vod

import androidx.compose.runtime.MutableState
import com.quavelio.core.FSource
import kotlin.jvm.functions.Function1

internal class ServerListCallback(
    private val isResolvingEpisodeLocal: MutableState<Boolean>,
    private val activeEpisodeServers: MutableState<List<FSource>>,
    private val showServerBottomSheet: MutableState<Boolean>,
) : Function1<List<FSource>, Unit> {
    override fun invoke(servers: List<FSource>) {
        val isResolvingEpisodeLocal = isResolvingEpisodeLocal
        val activeEpisodeServers = activeEpisodeServers
        val showServerBottomSheet = showServerBottomSheet
        isResolvingEpisodeLocal.value = false
        // An empty list only clears the loading flag: the previous server list stays in place and
        // the sheet is not opened.
        if (!servers.isEmpty()) {
            activeEpisodeServers.value = servers
            showServerBottomSheet.value = true
        }
    }
}
