/*
 * Maps a grid index to the key function's result for the item at that index.
 */
package com.quavelio.user

import com.quavelio.core.TMDBMedia

class FavoritesKeyLookup(
    private val key: (TMDBMedia) -> Any,
    private val items: List<TMDBMedia>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
