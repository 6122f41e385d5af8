// Stand-in for androidx.compose.foundation.ClickableKt: clickable with a $default mask.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

object ClickableKt {
    /**
     * clickable(enabled, onClickLabel, role, onClick). The Java has no role argument; enabled (bit 0),
     * onClickLabel (bit 1) and role (bit 2) take the real defaults when their bits are set.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, default: Int): Modifier =
        modifier.clickable(
            enabled = if (default.isDefault(0)) true else enabled,
            onClickLabel = if (default.isDefault(1)) null else onClickLabel,
            role = null,
            onClick = onClick as () -> Unit,
        )
}
