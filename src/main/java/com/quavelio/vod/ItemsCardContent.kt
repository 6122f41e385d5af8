package com.quavelio.vod

import com.quavelio.core.AppColors
import unnamed.ha0
import unnamed.kg0
import unnamed.n82
import unnamed.p14
import unnamed.us4
import unnamed.zb0

/**
 * Genre chip card.
 */
class ItemsCardContent(
    private val items: List<Any?>,
    private val currentSurfaceCard: Long,
    private val textPrimary: Long
) : (n82, Int, kg0, Int) -> Unit {
    override fun invoke(
        scope: n82,
        index: Int,
        composer: kg0,
        changed: Int
    ) {
        // Record which inputs changed, then skip when none did
        var dirty = changed
        // Bits 0x6 are filled with 4 or 2 only when the caller left them unset.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.I(scope)) 4 else 2)
        }
        // Bits 0x30 are likewise filled with 32 or 16.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(index)) 32 else 16)
        }
        // 0x93 keeps bits 0x80, 0x10, 0x02 and 0x01; 146 is 0x80+0x10+0x02 with 0x01 clear.
        if ((dirty and 0x93) == 146 && composer.s()) {
            composer.v()
            return
        }
        // Throws ClassCastException if the item at this index is not a String.
        val genre = items[index] as String
        composer.J(-663732405)
        us4.a(
            null,
            p14.a(8.0f),
            currentSurfaceCard,
            0L,
            0.0f,
            0.0f,
            ha0.a(1.0f, AppColors.borderLight),
            zb0.b(1188776652, GenreLabel(genre, textPrimary), composer),
            composer,
            14156160,
            57
        )
        composer.A()
    }
}
