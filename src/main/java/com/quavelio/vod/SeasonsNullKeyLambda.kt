/*
 * A single shared function that returns null for any season item and ignores its argument.
 */
package com.quavelio.vod

private object SeasonsNullKeyLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
