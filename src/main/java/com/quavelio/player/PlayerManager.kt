package com.quavelio.player

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.ExoPlayer
import java.io.File

/**
 * One media3 player for a screen. The player is built on the first [play] and dropped by
 * [release]; a later [play] builds a new one.
 */
class PlayerManager(context: Context) {
    private val appContext = context.applicationContext ?: context

    /** LIVE is a channel stream; DIRECT is a file, either a URL or a local path (offline items). */
    enum class PlaybackType { LIVE, DIRECT }

    var exoPlayer: ExoPlayer? = null
        private set

    fun play(url: String, type: PlaybackType, subtitleUrl: String? = null) {
        val player = exoPlayer ?: ExoPlayer.Builder(appContext).build().also { exoPlayer = it }
        val item = MediaItem.Builder().setUri(toUri(url))
        if (!subtitleUrl.isNullOrBlank()) {
            // The subtitle is side-loaded next to the stream and selected by default.
            val subtitle = MediaItem.SubtitleConfiguration.Builder(toUri(subtitleUrl))
                .setMimeType(if (subtitleUrl.endsWith(".vtt", true)) MimeTypes.TEXT_VTT else MimeTypes.APPLICATION_SUBRIP)
                .setLanguage("ar")
                .setSelectionFlags(androidx.media3.common.C.SELECTION_FLAG_DEFAULT)
                .build()
            item.setSubtitleConfigurations(listOf(subtitle))
        }
        player.setMediaItem(item.build())
        player.prepare()
        player.playWhenReady = true
    }

    fun release() {
        exoPlayer?.release()
        exoPlayer = null
    }

    // A path without a scheme (a downloaded file) is played as a file URI.
    private fun toUri(url: String): Uri =
        if (url.startsWith("/")) Uri.fromFile(File(url)) else Uri.parse(url)
}
