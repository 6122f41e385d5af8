/*
 * Renders the genre string at one lazy-list index as a rounded, bordered card whose content is a
 * GenreLabel. Before drawing, it records whether scope and index changed, and skips when neither
 * did.
 */
package com.quavelio.vod

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import com.quavelio.core.AppColors
import unnamed.ComposableLambdaKt
import unnamed.SurfaceKt

/**
 * Genre chip card.
 */
class ItemsCardContent(
    private val items: List<Any?>,
    private val currentSurfaceCard: Long,
    private val textPrimary: Long
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Record which inputs changed, then skip when none did
        var dirty = changed
        // If the caller gave no state for scope, it asks the composer: 4 means changed, 2
        // unchanged.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Example: scope unchanged gives 2 and index unchanged gives 16, and 146 is 128+16+2, so
        // bit 128 must also be set.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Throws if the item at index is not a String.
        val genre = items[index] as String
        composer.startReplaceGroup(-663732405)
        SurfaceKt.Surface(
            null,
            RoundedCornerShape(8.dp),
            currentSurfaceCard,
            0L,
            0.0f,
            0.0f,
            BorderStroke(1.dp, AppColors.borderLight),
            ComposableLambdaKt.rememberComposableLambda(1188776652, GenreLabel(genre, textPrimary), composer),
            composer,
            14156160,
            57
        )
        composer.endReplaceGroup()
    }
}
