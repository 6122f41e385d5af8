// Stand-in name for androidx.compose.material3.SurfaceKt: the non-clickable Surface, with the real $default mask.
@file:JvmName("SurfaceKt")

package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.Unit

/** [content] is a ComposableLambdaImpl (or ComposableLambdaHolder); a parameter whose bit is set in [default] takes the real default. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@JvmName("Surface")
fun Surface(
    modifier: Modifier?,
    shape: RoundedCornerShape?,
    color: Color,
    contentColor: Color,
    tonalElevation: Dp,
    shadowElevation: Dp,
    border: BorderStroke?,
    content: Any,
    composer: Composer,
    changed: Int,
    default: Int,
): Unit = composer.call {
    val surfaceColor = if (default.isDefault(2)) MaterialTheme.colorScheme.surface else color
    androidx.compose.material3.Surface(
        modifier = if (default.isDefault(0) || modifier == null) androidx.compose.ui.Modifier else modifier.real,
        shape = if (default.isDefault(1) || shape == null) RectangleShape else shape.real,
        color = surfaceColor,
        contentColor = if (default.isDefault(3)) contentColorFor(surfaceColor) else contentColor,
        tonalElevation = if (default.isDefault(4)) 0.dp else tonalElevation,
        shadowElevation = if (default.isDefault(5)) 0.dp else shadowElevation,
        border = if (default.isDefault(6)) null else border?.real,
        content = (content as ComposableLambdaImpl).composable<@Composable () -> Unit>(),
    )
}
