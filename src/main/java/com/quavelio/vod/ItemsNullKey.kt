package com.quavelio.vod

/**
 * Default content type: always null.
 */
object ItemsNullKey : (Any?) -> Nothing? {
    /**
     * The argument is ignored, so every item shares one null content type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
