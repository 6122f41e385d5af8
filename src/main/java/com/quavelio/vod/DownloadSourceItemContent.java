/*
 * Composes one lazy-list row. For a given index it looks up the source, remembers a click action
 * for it, and draws the row through DownloadOptionItem. The colors, callbacks and shared state are
 * fixed when DownloadSourceList builds this object, and the same object serves every index.
 */
package com.quavelio.vod;

import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class DownloadSourceItemContent extends Lambda implements Function4 {
    final List $items;
    final long $cardColor$inlined;
    final long $goldColor$inlined;
    final long $textPrimary$inlined;
    final long $textSecondary$inlined;
    final Function2 $onDownloadSelected$inlined;
    final Function0 $onDismiss$inlined;
    final MutableState $autoSubtitles$delegate$inlined;

    public DownloadSourceItemContent(List items, long cardColor, long goldColor, long textPrimary, long textSecondary, Function2 onDownloadSelected, Function0 onDismiss, MutableState autoSubtitles$delegate) {
        super(4);
        $items = items;
        $cardColor$inlined = cardColor;
        $goldColor$inlined = goldColor;
        $textPrimary$inlined = textPrimary;
        $textSecondary$inlined = textSecondary;
        $onDownloadSelected$inlined = onDownloadSelected;
        $onDismiss$inlined = onDismiss;
        $autoSubtitles$delegate$inlined = autoSubtitles$delegate;
    }

    /**
     * Slot 0 holds itemScope and slot 1 holds index, and both are filled the same way as the other
     * methods' flags. The row is skipped only when bits 1, 4 and 7 are set, bit 0 is clear, and
     * the composer allows it.
     */
    public final void invoke(LazyItemScope itemScope, int index, Composer composer, int changed) {
        int dirty = (changed & 6) == 0 ? (composer.changed(itemScope) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // index comes from the lazy list, which was registered with the list's size, so it falls
        // between 0 and size minus 1.
        VodDownloadSource source = (VodDownloadSource) $items.get(index);
        composer.startReplaceGroup(1588589944);
        // The click action is rebuilt when either callback or the source instance changes. The
        // state object is not one of the keys.
        boolean callbacksChanged = composer.changed($onDownloadSelected$inlined) | composer.changedInstance(source) | composer.changed($onDismiss$inlined);
        Object onClick = composer.rememberedValue();
        if (callbacksChanged || onClick == Composer.Companion.getEmpty()) {
            onClick = new DownloadSourceClickAction($onDownloadSelected$inlined, source, $onDismiss$inlined, $autoSubtitles$delegate$inlined);
            composer.updateRememberedValue(onClick);
        }
        // 384 sets bits 7 and 8 of slot 2, so DownloadOptionItem skips its own comparison of
        // goldColor and keeps these bits. Every other slot arrives as zero, so it compares those
        // parameters itself.
        DownloadBottomSheetKt.access$DownloadOptionItem(source, $cardColor$inlined, $goldColor$inlined, $textPrimary$inlined, $textSecondary$inlined, (Function0) onClick, composer, 384);
        composer.endReplaceGroup();
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) itemScope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
