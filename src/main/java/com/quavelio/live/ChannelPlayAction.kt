/*
 * Builds the click handler for a channel: it marks the channel as current, stops the player, then
 * plays the first source URL in the sources map as live, or sets ERROR when that URL is null or
 * blank.
 */
package com.quavelio.live

import androidx.compose.runtime.MutableState
import com.quavelio.core.FChannel
import com.quavelio.player.PlayerManager

internal fun ChannelPlayAction(
    channel: FChannel,
    playerManager: PlayerManager,
    currentlyPlayingChannel: MutableState<FChannel?>,
    playbackStatus: MutableState<LivePlaybackStatus>
): () -> Unit = {
    currentlyPlayingChannel.value = channel
    playerManager.exoPlayer?.stop()
    val url = channel.sources.values.firstOrNull()?.url
    if (url.isNullOrBlank()) {
        playbackStatus.value = LivePlaybackStatus.ERROR
    } else {
        playbackStatus.value = LivePlaybackStatus.CONNECTING
        playerManager.play(url, PlayerManager.PlaybackType.LIVE)
    }
}
