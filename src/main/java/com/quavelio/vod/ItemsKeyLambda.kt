/*
 * Turns an item-based key function into an index-based lookup through items[i].
 */
package com.quavelio.vod

private class ItemsKeyLambda(
    private val items: List<*>,
    private val key: (item: Any?) -> Any,
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(items[i])
}
