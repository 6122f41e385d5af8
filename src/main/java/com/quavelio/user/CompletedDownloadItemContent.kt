/*
 * Supplies the per-index body of a lazy list of finished downloads. It looks up the download by
 * position and hands CompletedDownloadCard the colours plus two callbacks.
 */
package com.quavelio.user

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.quavelio.vod.LiaDownloadItem
import com.quavelio.vod.LiaDownloadManager

// Renders one finished download: play it offline or delete it.
class CompletedDownloadItemContent(val `$items`: List<LiaDownloadItem>, val `$cardColor`: Color, val `$goldColor`: Color, val `$textPrimary`: Color, val `$textSecondary`: Color, val `$onPlayOffline`: Function1<LiaDownloadItem, Unit>, val `$context`: Context) {
    @Composable
    operator fun invoke(`$this$items`: LazyItemScope, index: Int) {
        val item = `$items`[index]
        // The first callback passes the whole item to $onPlayOffline; the second deletes the
        // completed download by id through LiaDownloadManager, using the captured context.
        CompletedDownloadCard(
            item,
            `$cardColor`,
            `$goldColor`,
            `$textPrimary`,
            `$textSecondary`,
            { `$onPlayOffline`(item) },
            { LiaDownloadManager.deleteCompleted(`$context`, item.id) },
        )
    }
}
