package com.quavelio.user

import com.quavelio.core.TMDBMedia

// Default content type: no content type for any item.
object FavoritesNullKey : (TMDBMedia) -> Any? {
    /**
     * Returning null puts every item into the same default reuse group.
     */
    override fun invoke(item: TMDBMedia): Any? = null
}
