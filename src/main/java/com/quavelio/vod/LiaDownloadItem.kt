/*
 * Holds one download's metadata and its changing progress, and turns that state into display
 * strings: title, size, speed and percentage. The source, target paths and identity are vals.
 * Status, byte counts, speed, error and completion time are vars that are updated in place, so
 * each helper reflects whatever was written last.
 */
package com.quavelio.vod

import java.io.Serializable
import java.util.Locale
import java.util.UUID

data class LiaDownloadItem(
    val id: String = UUID.randomUUID().toString(),
    val tmdbId: String,
    val title: String,
    val posterUrl: String = "",
    val backdropUrl: String = "",
    val mediaType: String = "movie", // "movie" or "tv"
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
    val episodeTitle: String? = null,
    val quality: String = "1080p",
    val serverName: String = "Direct",
    val downloadUrl: String,
    val headers: Map<String, String> = emptyMap(),
    val filename: String,
    val localFilePath: String,
    val subtitleUrl: String? = null,
    val localSubtitlePath: String? = null,
    var status: DownloadStatus = DownloadStatus.QUEUED,
    var downloadedBytes: Long = 0L,
    var totalBytes: Long = 0L,
    var speedBytesPerSec: Long = 0L,
    var errorMessage: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    var completedAt: Long? = null
) : Serializable {
    /**
     * Gets a user-friendly title for display, incorporating season and episode numbers if applicable.
     */
    fun getDisplayTitle(): String {
        // TV items with both numbers render like "Show S2E5 - Pilot". If either number is missing,
        // only the bare title is shown.
        return if (mediaType == "tv" && seasonNumber != null && episodeNumber != null) {
            val eTitle = if (!episodeTitle.isNullOrBlank()) " - $episodeTitle" else ""
            "$title S${seasonNumber}E${episodeNumber}$eTitle"
        } else {
            title
        }
    }

    /**
     * Returns the string representation of the total size in "MB" or "GB" (e.g. "1.24 GB").
     */
    fun getFormattedSize(): String {
        // While the total is still unknown (0), the bytes received so far stand in as the size.
        val totalDisplaySize = if (totalBytes > 0) totalBytes else downloadedBytes
        return formatBytes(totalDisplaySize)
    }

    /**
     * Returns the string representation of the current download speed (e.g. "12.5 MB/s").
     */
    fun getFormattedSpeed(): String {
        return if (speedBytesPerSec > 0) {
            "${formatBytes(speedBytesPerSec)}/s"
        } else {
            "0 KB/s"
        }
    }

    /**
     * Returns download percentage (0-100) based on exact progress.
     */
    fun getProgressPercentage(): Int {
        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200/2048
        // = 25. Overshoot is clamped to 100.
        return if (totalBytes > 0) {
            ((downloadedBytes * 100) / totalBytes).toInt().coerceIn(0, 100)
        } else {
            0
        }
    }

    companion object {
        fun formatBytes(bytes: Long): String {
            if (bytes <= 0) return "0 MB"
            val gb = bytes / (1024.0 * 1024.0 * 1024.0)
            // Uses binary units: 1610612736 bytes is exactly 1.5 GiB and shows as "1.50 GB".
            // Anything under that threshold uses MB with one decimal.
            if (gb >= 1.0) {
                return String.format(Locale.US, "%.2f GB", gb)
            }
            val mb = bytes / (1024.0 * 1024.0)
            return String.format(Locale.US, "%.1f MB", mb)
        }
    }
}
