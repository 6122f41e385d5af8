// Stand-in for androidx.compose.foundation.BorderStrokeKt.BorderStroke(width, color), whose JVM name Java can't name (a Dp parameter).
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object BorderStrokeKt {
    @JvmStatic
    @JvmName("BorderStroke")
    fun borderStroke(width: Dp, color: Color): BorderStroke = BorderStroke(width, color)
}
