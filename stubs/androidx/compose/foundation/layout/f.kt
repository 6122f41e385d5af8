// Stand-in name (R8-shortened) for androidx.compose.foundation.layout.PaddingKt: f = padding(all), g = padding(horizontal, vertical), h and j = padding with $default masks.
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.Modifier

object f {
    @JvmStatic
    @JvmName("f")
    fun f(modifier: Modifier, all: Dp): Modifier = Modifier.of(modifier.real.padding(all))

    @JvmStatic
    @JvmName("g")
    fun g(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = Modifier.of(modifier.real.padding(horizontal, vertical))

    /** padding(horizontal, vertical); a parameter whose bit is set in [default] takes the real default, 0.dp. */
    @JvmStatic
    @JvmName("h")
    fun h(modifier: Modifier, horizontal: Dp, vertical: Dp, default: Int): Modifier = Modifier.of(
        modifier.real.padding(
            horizontal = if (default and 1 != 0) 0.dp else horizontal,
            vertical = if (default and 2 != 0) 0.dp else vertical,
        )
    )

    /** padding(start, top, end, bottom); a parameter whose bit is set in [default] takes the real default, 0.dp. */
    @JvmStatic
    @JvmName("j")
    fun j(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, default: Int): Modifier = Modifier.of(
        modifier.real.padding(
            start = if (default and 1 != 0) 0.dp else start,
            top = if (default and 2 != 0) 0.dp else top,
            end = if (default and 4 != 0) 0.dp else end,
            bottom = if (default and 8 != 0) 0.dp else bottom,
        )
    )
}
