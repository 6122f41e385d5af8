/*
 * Turns a list index into a key computed from both the index and its item.
 */
package com.quavelio.vod

class ItemsIndexedKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
