package com.quavelio.vod

/**
 * One direct file offered in the download sheet. A null quality is shown as "1080p".
 */
data class VodDownloadSource(
    val quality: String?,
    val displayTitle: String,
    val size: String?,
    val url: String,
    val headers: Map<String, String>,
    val serverName: String,
    val subtitleUrl: String?
)
