package com.quavelio.vod;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Click handler for one source. It holds the state object rather than its value, so the subtitle
 * flag is read at the moment of the click.
 */
final class DownloadSourceClickAction implements Function0 {
    final Function2<VodDownloadSource, Boolean, Unit> $onDownloadSelected;
    final VodDownloadSource $source;
    final Function0<Unit> $onDismiss;
    final MutableState<Boolean> $autoSubtitles$delegate;

    public DownloadSourceClickAction(Function2<? super VodDownloadSource, ? super Boolean, Unit> onDownloadSelected, VodDownloadSource vodDownloadSource, Function0<Unit> function0, MutableState<Boolean> autoSubtitles$delegate) {
        $onDownloadSelected = (Function2<VodDownloadSource, Boolean, Unit>) onDownloadSelected;
        $source = vodDownloadSource;
        $onDismiss = function0;
        $autoSubtitles$delegate = autoSubtitles$delegate;
    }

    /**
     * Reports the selection with the current flag first, then dismisses the sheet. If
     * onDownloadSelected throws, onDismiss does not run.
     */
    public final void invoke_2() {
        Function2<VodDownloadSource, Boolean, Unit> function2 = $onDownloadSelected;
        boolean isAutoSubtitlesEnabled = DownloadBottomSheetKt.isAutoSubtitlesEnabled($autoSubtitles$delegate);
        function2.invoke($source, isAutoSubtitlesEnabled);
        $onDismiss.invoke();
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
