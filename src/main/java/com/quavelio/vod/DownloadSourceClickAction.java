/*
 * Click action for one download row. It keeps the row's source, the selection and dismiss
 * callbacks, and the shared flag state. When invoked, it reports the source together with the
 * current flag, then dismisses the sheet.
 */
package com.quavelio.vod;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class DownloadSourceClickAction implements Function0 {
    final Function2<VodDownloadSource, Boolean, Unit> $onDownloadSelected;
    final VodDownloadSource $source;
    final Function0<Unit> $onDismiss;
    final MutableState<Boolean> $autoSubtitles$delegate;

    public DownloadSourceClickAction(Function2<? super VodDownloadSource, ? super Boolean, Unit> onDownloadSelected, VodDownloadSource source, Function0<Unit> onDismiss, MutableState<Boolean> autoSubtitles$delegate) {
        $onDownloadSelected = (Function2<VodDownloadSource, Boolean, Unit>) onDownloadSelected;
        $source = source;
        $onDismiss = onDismiss;
        $autoSubtitles$delegate = autoSubtitles$delegate;
    }

    /**
     * The flag is read when the click happens, not when the action is built, so a toggle made
     * after the row appeared still counts. onDownloadSelected runs before onDismiss.
     */
    public final void selectAndDismiss() {
        boolean isAutoSubtitlesEnabled = DownloadBottomSheetKt.isAutoSubtitlesEnabled($autoSubtitles$delegate);
        $onDownloadSelected.invoke($source, isAutoSubtitlesEnabled);
        $onDismiss.invoke();
    }

    @Override
    public Object invoke() {
        selectAndDismiss();
        return Unit.INSTANCE;
    }
}
