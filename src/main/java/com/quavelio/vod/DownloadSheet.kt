package com.quavelio.vod

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import unnamed.ComposerAdapter
import unnamed.Function0
import unnamed.Function2

/**
 * The download sheet as the details screens call it. It hands on to the Java
 * [DownloadBottomSheetKt.DownloadBottomSheet] with the composer wrapped.
 */
@Composable
fun DownloadBottomSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    title: String,
    logoUrl: String,
    sources: List<VodDownloadSource>,
    loadingSubtitles: Boolean,
    onDownload: (VodDownloadSource, Boolean) -> Unit,
) {
    val dismiss = remember(onDismiss) {
        object : Function0<unnamed.Unit> {
            override fun invoke(): unnamed.Unit {
                onDismiss()
                return unnamed.Unit.INSTANCE
            }
        }
    }
    val download = remember(onDownload) {
        object : Function2<VodDownloadSource, Boolean, unnamed.Unit> {
            override fun invoke(source: VodDownloadSource, autoSubtitles: Boolean): unnamed.Unit {
                onDownload(source, autoSubtitles)
                return unnamed.Unit.INSTANCE
            }
        }
    }
    DownloadBottomSheetKt.DownloadBottomSheet(
        visible, dismiss, title, logoUrl, sources, loadingSubtitles, download,
        ComposerAdapter.wrap(currentComposer), 0,
    )
}
