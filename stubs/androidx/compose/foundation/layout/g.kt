// Stand-in name (R8-shortened) for androidx.compose.foundation.layout.SizeKt: e = fillMaxWidth, g = height, p = width, m = size, n = size(width, height).
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp
import unnamed.Modifier

object g {
    @JvmStatic
    fun e(modifier: Modifier, fraction: Float): Modifier = Modifier.of(modifier.real.fillMaxWidth(fraction))

    @JvmStatic
    @JvmName("g")
    fun g(modifier: Modifier, height: Dp): Modifier = Modifier.of(modifier.real.height(height))

    @JvmStatic
    @JvmName("p")
    fun p(modifier: Modifier, width: Dp): Modifier = Modifier.of(modifier.real.width(width))

    @JvmStatic
    @JvmName("m")
    fun m(modifier: Modifier, size: Dp): Modifier = Modifier.of(modifier.real.size(size))

    @JvmStatic
    @JvmName("n")
    fun n(modifier: Modifier, width: Dp, height: Dp): Modifier = Modifier.of(modifier.real.size(width, height))
}
