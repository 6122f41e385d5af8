package com.quavelio.vod

import androidx.compose.foundation.layout.f
import unnamed.kg0
import unnamed.lw2
import unnamed.vz4
import unnamed.xa1

/**
 * Genre text shown inside a chip.
 */
internal class GenreLabel(
    private val genre: String,
    private val textPrimary: Long
) : (kg0, Int) -> Unit {
    /**
     * Passes the genre string and textPrimary colour straight through; only the flag check below
     * can cut the call short.
     */
    override fun invoke(composer: kg0, changed: Int) {
        // Skip recomposition when nothing has changed
        if ((changed and 3) == 2 && composer.s()) {
            composer.v()
            return
        }
        vz4.b(
            genre,
            f.g(lw2.a.a, 10.0f, 4.0f),
            textPrimary,
            xa1.d(12),
            null, null, 0L, null, 0L, 0, false, 0, 0, null,
            composer, 3504, 0, 131056
        )
    }
}
