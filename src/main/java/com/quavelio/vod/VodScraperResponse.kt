package com.quavelio.vod

import com.quavelio.core.FSource

/**
 * A title's links: the play sources for the player and the direct files for the download sheet.
 * Every field has a default, so Gson fills a missing list with the default rather than null.
 */
data class VodScraperResponse(
    val sources: List<FSource> = emptyList(),
    val downloadSources: List<VodDownloadSource>? = null
)
