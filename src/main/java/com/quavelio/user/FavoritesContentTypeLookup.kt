/*
 * Turns a per-item content type function into an index-based one by reading the item at that index
 * in the list.
 */
package com.quavelio.user

import com.quavelio.core.TMDBMedia

class FavoritesContentTypeLookup(
    private val contentType: (TMDBMedia) -> Any?,
    private val items: List<TMDBMedia>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
