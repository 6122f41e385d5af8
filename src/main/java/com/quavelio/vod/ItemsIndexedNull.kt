/*
 * Maps each index to null, though items[index] is still read first.
 */
package com.quavelio.vod

class ItemsIndexedNull(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
