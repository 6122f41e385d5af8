package com.quavelio.vod;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The download sheet's subtitle switch: sets the auto-subtitles flag to the switch's new value.
 */
public final class AutoSubtitlesChangeListener implements Function1<Boolean, Unit> {
    private final MutableState<Boolean> autoSubtitles$delegate;

    public AutoSubtitlesChangeListener(MutableState<Boolean> autoSubtitles$delegate, byte selector) {
        this.autoSubtitles$delegate = autoSubtitles$delegate;
    }

    @Override
    public Unit invoke(Boolean checked) {
        return DownloadBottomSheetKt.onAutoSubtitlesChanged(autoSubtitles$delegate, checked);
    }
}
