package com.quavelio.live

/**
 * Content type for an item index; the item is looked up but no type is given.
 */
class ItemsIndexedGetter<T>(
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an out-of-range index. Every index gets a null content type.
        items[index]
        return null
    }
}
