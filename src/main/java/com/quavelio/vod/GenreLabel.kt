/*
 * Draws one genre name as padded 12 sp text in the primary text colour, serving as the composable
 * content of a genre chip.
 */
package com.quavelio.vod

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.ComposeUtils
import unnamed.TextKt

/**
 * Genre text shown inside a chip.
 */
internal class GenreLabel(
    private val genre: String,
    private val textPrimary: Long
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing has changed
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        TextKt.Text(
            genre,
            Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            textPrimary,
            ComposeUtils.sp(12),
            null, null, 0L, null, 0L, 0, false, 0, 0, null,
            composer, 3504, 0, 131056
        )
    }
}
