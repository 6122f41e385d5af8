package com.quavelio.vod

import com.quavelio.core.TMDBMedia
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Binds one media item to onMediaClick so it can serve as a no-argument click handler.
 */
internal class MediaClickAction(
    private val onMediaClick: Function1<TMDBMedia, Unit>,
    private val media: TMDBMedia,
) : Function0<Unit> {
    override fun invoke() {
        onMediaClick.invoke(media)
    }
}
