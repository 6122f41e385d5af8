/*
 * Adapts a media-click callback into a no-argument action that passes one fixed TMDBMedia to it
 * each time it is invoked.
 */
package com.quavelio.vod

import com.quavelio.core.TMDBMedia
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

internal class CastMediaClickAction(
    private val onMediaClick: Function1<TMDBMedia, Unit>,
    private val media: TMDBMedia,
) : Function0<Unit> {
    override fun invoke() {
        onMediaClick.invoke(media)
    }
}
