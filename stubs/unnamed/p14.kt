// Stand-in name (R8-shortened) for androidx.compose.foundation.shape.RoundedCornerShapeKt: a(size) is RoundedCornerShape(size.dp).
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object p14 {
    @JvmStatic
    fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
}
