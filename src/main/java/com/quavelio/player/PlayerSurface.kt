package com.quavelio.player

import android.view.SurfaceView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer

/**
 * The video picture of a player. A new player (after release and play) is bound to the same view.
 */
@Composable
fun PlayerSurface(player: ExoPlayer?, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { SurfaceView(it) },
        modifier = modifier,
        update = { view -> player?.setVideoSurfaceView(view) }
    )
}
