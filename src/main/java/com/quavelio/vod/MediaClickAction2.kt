/*
 * Binds one media item to onMediaClick, giving a no-argument click handler that passes it on.
 */
package com.quavelio.vod

import com.quavelio.core.TMDBMedia

internal class MediaClickAction2(
    private val onMediaClick: (TMDBMedia) -> Unit,
    private val media: TMDBMedia
) : () -> Unit {
    override fun invoke() {
        onMediaClick.invoke(media)
    }
}
