/*
 * Disposal result that releases the player manager when its Compose effect leaves the composition.
 */
package com.quavelio.live

import androidx.compose.runtime.DisposableEffectResult
import com.quavelio.player.PlayerManager

fun PlayerReleaseEffect(
    playerManager: PlayerManager
): DisposableEffectResult = object : DisposableEffectResult {
    override fun dispose() {
        playerManager.release()
    }
}
