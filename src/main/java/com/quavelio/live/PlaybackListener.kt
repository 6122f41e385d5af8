/*
 * Maps Media3 player callbacks onto a shared LivePlaybackStatus state: buffering means CONNECTING,
 * actual playback means CONNECTED, and errors or the stream ending mean ERROR.
 */
package com.quavelio.live

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.quavelio.player.PlayerManager

class PlaybackListener(
    private val playerManager: PlayerManager,
    private val playbackStatus: MutableState<LivePlaybackStatus>
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> playbackStatus.value = LivePlaybackStatus.CONNECTING
            Player.STATE_READY -> {
                // READY alone is not enough, because CONNECTED waits until the player reports that
                // it is playing; otherwise onIsPlayingChanged sets it later.
                if (playerManager.exoPlayer?.isPlaying == true) {
                    playbackStatus.value = LivePlaybackStatus.CONNECTED
                }
            }
            Player.STATE_IDLE -> {
                // An IDLE state with no player error leaves the status as it was.
                if (playerManager.exoPlayer?.playerError != null) {
                    playbackStatus.value = LivePlaybackStatus.ERROR
                }
            }
            // A live stream reaching its end is treated as a failure.
            Player.STATE_ENDED -> playbackStatus.value = LivePlaybackStatus.ERROR
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        playbackStatus.value = LivePlaybackStatus.ERROR
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        when {
            isPlaying -> playbackStatus.value = LivePlaybackStatus.CONNECTED
            // When playback pauses while buffering, the status goes back to CONNECTING; a pause in
            // any other state leaves it unchanged.
            playerManager.exoPlayer?.playbackState == Player.STATE_BUFFERING -> {
                playbackStatus.value = LivePlaybackStatus.CONNECTING
            }
        }
    }
}
