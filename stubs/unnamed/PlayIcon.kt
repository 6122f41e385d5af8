// Stand-in name for the material icon Icons.Filled.PlayArrow (a real ImageVector).
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector

object PlayIcon {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.PlayArrow
}
