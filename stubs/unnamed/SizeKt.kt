// Stand-in for androidx.compose.foundation.layout.SizeKt, whose size functions Java can't name (Dp parameters): fillMaxWidth, height, width, size and size(width, height).
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object SizeKt {
    /**
     * fraction has no default here; the real fillMaxWidth defaults it to 1f.
     */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    @JvmName("height")
    fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    @JvmStatic
    @JvmName("width")
    fun width(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    @JvmStatic
    @JvmName("size")
    fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    @JvmStatic
    @JvmName("size")
    fun size(modifier: Modifier, width: Dp, height: Dp): Modifier = modifier.size(width, height)
}
