/*
 * Turns an (index, item) key function into an index-only lookup over items.
 */
package com.quavelio.vod

private class IndexedKeyLambda(
    private val items: List<*>,
    private val key: (index: Int, item: Any?) -> Any,
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(i, items[i])
}
