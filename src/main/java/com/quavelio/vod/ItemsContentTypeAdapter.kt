/*
 * Turns a list index into the content type of the item at that index.
 */
package com.quavelio.vod

class ItemsContentTypeAdapter(
    private val contentType: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any {
        return contentType(items[index])
    }
}
