/*
 * A single shared function that returns null for any item and ignores its argument.
 */
package com.quavelio.vod

private object ItemsNullKeyLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
