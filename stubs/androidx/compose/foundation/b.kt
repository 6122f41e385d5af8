// Stand-in name (R8-shortened) for androidx.compose.foundation.ClickableKt: c is Modifier.clickable with a $default mask.
package androidx.compose.foundation

import unnamed.Function0
import unnamed.Modifier

object b {
    /**
     * clickable(enabled, onClickLabel, role, onClick). The Java has no role argument; enabled (bit 0),
     * onClickLabel (bit 1) and role (bit 2) take the real defaults when their bits are set.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, default: Int): Modifier = Modifier.of(
        modifier.real.clickable(
            enabled = if (default and 1 != 0) true else enabled,
            onClickLabel = if (default and 2 != 0) null else onClickLabel,
            role = null,
            onClick = onClick as () -> Unit,
        )
    )
}
