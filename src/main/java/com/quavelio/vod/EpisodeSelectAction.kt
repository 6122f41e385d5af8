/*
 * Click handler for choosing an episode to play: it marks the episode as active, sets a local
 * loading flag, and passes the season, the episode and a ServerListCallback to onEpisodeSelect.
 * The flag stays true until the caller invokes that callback, which clears it and, if servers
 * arrived, opens the server sheet.
 */
package com.quavelio.vod

import androidx.compose.runtime.MutableState
import com.quavelio.core.FSource
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

internal class EpisodeSelectAction(
    private val activeSeason: FSeason?,
    private val episode: FEpisode,
    private val onEpisodeSelect: Function3<FSeason, FEpisode, Function1<List<FSource>, Unit>, Unit>,
    private val activeEpisode: MutableState<FEpisode>,
    private val isResolvingEpisodeLocal: MutableState<Boolean>,
    private val activeEpisodeServers: MutableState<List<FSource>>,
    private val showServerBottomSheet: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        val activeSeason = activeSeason
        val episode = episode
        val onEpisodeSelect = onEpisodeSelect
        val activeEpisode = activeEpisode
        val isResolvingEpisodeLocal = isResolvingEpisodeLocal
        val activeEpisodeServers = activeEpisodeServers
        val showServerBottomSheet = showServerBottomSheet
        // With no active season, the click leaves every state unchanged.
        if (activeSeason != null) {
            activeEpisode.value = episode
            // The flag must be set before the call. If onEpisodeSelect answers synchronously,
            // ServerListCallback sets the flag back to false, and setting it to true afterwards
            // would leave it stuck.
            isResolvingEpisodeLocal.value = true
            onEpisodeSelect.invoke(activeSeason, episode, ServerListCallback(isResolvingEpisodeLocal, activeEpisodeServers, showServerBottomSheet))
        }
    }
}
