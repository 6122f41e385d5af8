/*
 * Waits for the previous job to finish, then starts this download again.
 */
package com.quavelio.vod

import android.content.Context
import kotlinx.coroutines.Job

internal suspend fun resumeDownload(previous: Job?, context: Context, itemId: String) {
    previous?.join()
    LiaDownloadManager.startDownload(context, itemId)
}
