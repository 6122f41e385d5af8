package com.quavelio.user

import com.quavelio.core.TMDBMedia

/** One watched title with how far it was played; both times are in milliseconds. */
data class WatchHistoryItem(
    val media: TMDBMedia,
    val progressMs: Long,
    val durationMs: Long
)
