/*
 * Turns the auto-subtitles state into a no-argument callback. Each invoke hands that state to
 * DownloadBottomSheetKt.onAutoSubtitlesClick and returns that call's Unit.
 */
package com.quavelio.vod;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click on the download sheet's subtitle card: flips the auto-subtitles flag.
 */
public final class AutoSubtitlesToggleAction implements Function0<Unit> {
    private final MutableState<Boolean> autoSubtitles$delegate;

    /**
     * The selector byte is accepted but not stored.
     */
    public AutoSubtitlesToggleAction(MutableState<Boolean> autoSubtitles$delegate, byte selector) {
        this.autoSubtitles$delegate = autoSubtitles$delegate;
    }

    @Override
    public Unit invoke() {
        return DownloadBottomSheetKt.onAutoSubtitlesClick(autoSubtitles$delegate);
    }
}
