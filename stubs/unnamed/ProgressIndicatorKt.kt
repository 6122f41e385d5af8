// Java-callable stand-in for androidx.compose.material3.ProgressIndicatorKt: the indeterminate CircularProgressIndicator, with the real $default mask.
@file:JvmName("ProgressIndicatorKt")

package unnamed

import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import kotlin.Unit

/** A parameter whose bit is set in [default] takes the real default instead of the Java's placeholder. */
@Suppress("UNUSED_PARAMETER")
@JvmName("CircularProgressIndicator")
fun CircularProgressIndicator(
    modifier: Modifier?,
    color: Color,
    strokeWidth: Dp,
    trackColor: Color,
    strokeCap: StrokeCap,
    composer: Composer,
    changed: Int,
    default: Int,
): Unit = composer.call {
    androidx.compose.material3.CircularProgressIndicator(
        modifier = if (default.isDefault(0) || modifier == null) Modifier else modifier,
        color = if (default.isDefault(1)) ProgressIndicatorDefaults.circularColor else color,
        strokeWidth = if (default.isDefault(2)) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth,
        trackColor = if (default.isDefault(3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else trackColor,
        strokeCap = if (default.isDefault(4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else strokeCap,
    )
}
