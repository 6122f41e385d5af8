package com.quavelio.vod

/**
 * One direct download link: its quality label, title, size, address with request headers, server
 * and the subtitle file that goes with it.
 */
data class VodDownloadSource(
    val quality: String?,
    val displayTitle: String,
    val size: String?,
    val url: String,
    val headers: Map<String, String>,
    val serverName: String,
    val subtitleUrl: String?,
)
