/*
 * Supplies the per-index body of a lazy list of running downloads. It looks up the download by
 * position and hands ActiveDownloadCard the colours plus three callbacks that forward to
 * LiaDownloadManager.
 */
package com.quavelio.user

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.quavelio.vod.LiaDownloadItem
import com.quavelio.vod.LiaDownloadManager

// Renders one running download: pause, resume or cancel it.
class ActiveDownloadItemContent(val `$items`: List<LiaDownloadItem>, val `$cardColor`: Color, val `$goldColor`: Color, val `$textPrimary`: Color, val `$textSecondary`: Color, val `$context`: Context) {
    @Composable
    operator fun invoke(`$this$items`: LazyItemScope, index: Int) {
        // The index must lie within $items; a position past the list's end throws.
        val item = `$items`[index]
        // The lambdas are, in order, pause, resume and cancel, each passing the captured context
        // and this item's id.
        ActiveDownloadCard(
            item,
            `$cardColor`,
            `$goldColor`,
            `$textPrimary`,
            `$textSecondary`,
            { LiaDownloadManager.pauseDownload(`$context`, item.id) },
            { LiaDownloadManager.resumeDownload(`$context`, item.id) },
            { LiaDownloadManager.cancelDownload(`$context`, item.id) },
        )
    }
}
