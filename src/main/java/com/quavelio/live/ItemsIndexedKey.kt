package com.quavelio.live

/**
 * Maps an item index to the key produced for that index and its item.
 */
class ItemsIndexedKey<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    /**
     * The index must be within items. An out-of-range index throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
