// Stand-in for androidx.compose.foundation.layout.PaddingKt, whose padding functions Java can't name (Dp parameters): padding(all), padding(horizontal, vertical), and the same with $default masks.
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object PaddingKt {
    @JvmStatic
    @JvmName("padding")
    fun padding(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

    @JvmStatic
    @JvmName("padding")
    fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal, vertical)

    /** padding(horizontal, vertical); a parameter whose bit is set in [default] takes the real default, 0.dp. */
    @JvmStatic
    @JvmName("padding")
    fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp, default: Int): Modifier =
        modifier.padding(
            horizontal = if (default.isDefault(0)) 0.dp else horizontal,
            vertical = if (default.isDefault(1)) 0.dp else vertical,
        )

    /** padding(start, top, end, bottom); a parameter whose bit is set in [default] takes the real default, 0.dp. */
    @JvmStatic
    @JvmName("padding")
    fun padding(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, default: Int): Modifier =
        modifier.padding(
            start = if (default.isDefault(0)) 0.dp else start,
            top = if (default.isDefault(1)) 0.dp else top,
            end = if (default.isDefault(2)) 0.dp else end,
            bottom = if (default.isDefault(3)) 0.dp else bottom,
        )
}
