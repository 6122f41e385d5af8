/*
 * Suspends for the whole download loop of the given item.
 */
package com.quavelio.vod

import android.content.Context

internal suspend fun startDownloadJob(context: Context, itemId: String) {
    LiaDownloadManager.runDownloadLoop(context, itemId)
}
