/*
 * Maps an index to the content type of its season by applying contentType to items[i].
 */
package com.quavelio.vod

private class SeasonsContentTypeLambda(
    private val items: List<*>,
    private val contentType: (item: Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
