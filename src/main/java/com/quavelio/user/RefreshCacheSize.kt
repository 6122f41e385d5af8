/*
 * Suspends while AppCacheCleaner totals the cache size, then stores the result in the given
 * Compose state for readers to pick up.
 */
package com.quavelio.user

import android.content.Context
import androidx.compose.runtime.MutableState
import com.quavelio.core.AppCacheCleaner

internal suspend fun refreshCacheSize(context: Context, cacheSizeBytes: MutableState<Long?>) {
    val size = AppCacheCleaner.getTotalCacheSizeBytes(context)
    cacheSizeBytes.value = size
}
