package com.quavelio.vod

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The download sheet as the details screens call it. It hands on to the Java
 * [DownloadBottomSheetKt.DownloadBottomSheet].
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
    DownloadBottomSheetKt.DownloadBottomSheet(
        visible, onDismiss, title, logoUrl, sources, loadingSubtitles, onDownload, currentComposer, 0,
    )
}
