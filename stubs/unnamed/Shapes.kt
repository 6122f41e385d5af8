// Java-callable stand-in for androidx.compose.foundation.shape.RoundedCornerShapeKt: RoundedCornerShape(size), RoundedCornerShape(corners) and CircleShape.
package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

object Shapes {
    @JvmField
    val CIRCLE = CircleShape

    @JvmStatic
    @JvmName("roundedCorner")
    fun roundedCorner(size: Dp): RoundedCornerShape = RoundedCornerShape(size)

    /** The Java gives topStart and topEnd; bottomEnd (bit 2) and bottomStart (bit 3) take the real default, 0.dp. */
    @JvmStatic
    @JvmName("roundedCorners")
    fun roundedCorners(topStart: Dp, topEnd: Dp, default: Int): RoundedCornerShape = RoundedCornerShape(
        topStart = if (default.isDefault(0)) 0.dp else topStart,
        topEnd = if (default.isDefault(1)) 0.dp else topEnd,
    )
}
