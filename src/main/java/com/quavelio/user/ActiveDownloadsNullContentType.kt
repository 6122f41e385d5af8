package com.quavelio.user

// Default content type for an active download list item: none.
object ActiveDownloadsNullContentType : Function1<Any?, Nothing?> {
    /**
     * Ignores the index, so every item shares the same null content type.
     */
    override fun invoke(index: Any?): Nothing? = null
}
