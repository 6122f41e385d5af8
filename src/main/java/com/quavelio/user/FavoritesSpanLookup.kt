/*
 * Turns a per-item span function into the index-based form a lazy grid takes, passing the span
 * scope through unchanged and reading the item at that index.
 */
package com.quavelio.user

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.quavelio.core.TMDBMedia

class FavoritesSpanLookup(
    private val span: (LazyGridItemSpanScope, TMDBMedia) -> GridItemSpan,
    private val items: List<TMDBMedia>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, items[index])
    }
}
