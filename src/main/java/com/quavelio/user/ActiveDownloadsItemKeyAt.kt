/*
 * Maps a lazy-list index to its item key by applying $key to that download.
 */
package com.quavelio.user

import com.quavelio.vod.LiaDownloadItem

class ActiveDownloadsItemKeyAt(val `$key`: Function1<LiaDownloadItem, String>, val `$items`: List<LiaDownloadItem>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = `$key`(`$items`[index])
}
