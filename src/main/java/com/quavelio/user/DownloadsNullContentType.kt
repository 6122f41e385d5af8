package com.quavelio.user

// Default content type for a downloads list item: none.
object DownloadsNullContentType : Function1<Any?, Nothing?> {
    /**
     * Ignores the index, so every item shares the same null content type.
     */
    override fun invoke(index: Any?): Nothing? = null
}
