package com.quavelio.vod

import com.quavelio.core.TMDBMedia

/**
 * Media card click: passes the media to the click callback. It binds one media item to
 * onMediaClick so it can serve as a no-argument click handler.
 */
internal class MediaClickAction(
    private val onMediaClick: (TMDBMedia) -> Unit,
    private val media: TMDBMedia
) : () -> Unit {
    /**
     * Every call forwards the same media captured at construction.
     */
    override fun invoke() {
        onMediaClick.invoke(media)
    }
}
