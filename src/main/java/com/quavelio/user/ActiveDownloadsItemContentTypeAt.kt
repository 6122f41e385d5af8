/*
 * Maps a lazy-list index to a content type by applying $contentType to that download.
 */
package com.quavelio.user

import com.quavelio.vod.LiaDownloadItem

class ActiveDownloadsItemContentTypeAt(val `$contentType`: Function1<LiaDownloadItem, Any?>, val `$items`: List<LiaDownloadItem>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = `$contentType`(`$items`[index])
}
