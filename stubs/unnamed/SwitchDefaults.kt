// Java-callable stand-in for androidx.compose.material3.SwitchDefaults: colors with the Java's first 4 colours and the real $default mask (16 colours).
package unnamed

import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object SwitchDefaults {
    /**
     * Only checkedThumbColor and checkedTrackColor carry values (65532 defaults the rest). Color.Unspecified
     * is the real default of every colour here: colors() keeps the theme's colour for it.
     */
    @JvmStatic
    @JvmName("colors")
    fun colors(
        checkedThumbColor: Color,
        checkedTrackColor: Color,
        checkedBorderColor: Color,
        checkedIconColor: Color,
        composer: Composer,
        default: Int,
    ): SwitchColors = composer.call {
        androidx.compose.material3.SwitchDefaults.colors(
            checkedThumbColor = if (default.isDefault(0)) Color.Unspecified else checkedThumbColor,
            checkedTrackColor = if (default.isDefault(1)) Color.Unspecified else checkedTrackColor,
            checkedBorderColor = if (default.isDefault(2)) Color.Unspecified else checkedBorderColor,
            checkedIconColor = if (default.isDefault(3)) Color.Unspecified else checkedIconColor,
        )
    }
}
