// Stand-in name for androidx.compose.material3.IconKt: Icon for a real ImageVector or one under the invented name, with the real $default mask.
@file:JvmName("IconKt")

package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import kotlin.Unit

/** A parameter whose bit is set in [default] (modifier 2, tint 3) takes the real default. */
@Suppress("UNUSED_PARAMETER")
@JvmName("Icon")
fun Icon(
    imageVector: androidx.compose.ui.graphics.vector.ImageVector,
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
        modifier = if (default.isDefault(2) || modifier == null) androidx.compose.ui.Modifier else modifier.real,
        tint = if (default.isDefault(3)) LocalContentColor.current else tint,
    )
}

@JvmName("Icon")
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier?,
    tint: Color,
    composer: Composer,
    changed: Int,
    default: Int,
): Unit = Icon(imageVector.real, contentDescription, modifier, tint, composer, changed, default)
