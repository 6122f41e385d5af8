// Stand-in name (R8-shortened) for androidx.compose.foundation.BorderStrokeKt: a(width, color) is BorderStroke(width.dp, color).
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ha0 {
    @JvmStatic
    fun a(width: Float, color: Color): BorderStroke = BorderStroke(width.dp, color)
}
