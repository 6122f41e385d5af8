// Stand-in name (R8-shortened) for androidx.compose.foundation.layout.PaddingKt: g(m, h, v) is m.padding(horizontal = h.dp, vertical = v.dp) (JVM padding-VpY3zN4).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object f {
    @JvmStatic
    fun g(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
}
