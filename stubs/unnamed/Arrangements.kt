// Stand-in for Arrangement.spacedBy(space), whose JVM name Java can't name (a Dp parameter).
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

object Arrangements {
    @JvmStatic
    @JvmName("spacedBy")
    fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
}
