// Stand-in name for two real helpers: ColorKt.Color(argb) (color) and BorderStrokeKt.BorderStroke(width, color) (border).
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object Graphics {
    @JvmStatic
    @JvmName("color")
    fun color(argb: Long): Color = Color(argb)

    @JvmStatic
    @JvmName("border")
    fun border(width: Dp, color: Color): BorderStroke = BorderStroke(androidx.compose.foundation.BorderStroke(width, color))
}
