/*
 * Returns null for every index, but still reads items[i], so an out-of-range index throws.
 */
package com.quavelio.vod

private class IndexedNullLambda(
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        items[i]
        return null
    }
}
