// Java-callable stand-in for androidx.compose.material3.IconKt: Icon with the real $default mask.
@file:JvmName("IconKt")

package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.Unit

/** A parameter whose bit is set in [default] (modifier 2, tint 3) takes the real default. */
@Suppress("UNUSED_PARAMETER")
@JvmName("Icon")
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier?,
    tint: Color,
    composer: Composer,
    changed: Int,
    default: Int,
): Unit = composer.call {
    androidx.compose.material3.Icon(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = if (default.isDefault(2) || modifier == null) Modifier else modifier,
        tint = if (default.isDefault(3)) LocalContentColor.current else tint,
    )
}
