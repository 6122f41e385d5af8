package com.quavelio.vod;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The download sheet's quality pill content: the badge text in the pill colour.
 */
public final class QualityBadgeContent implements Function2<Composer, Integer, Unit> {
    private final String quality;
    private final long pillBgColor;

    public QualityBadgeContent(String quality, long pillBgColor) {
        this.quality = quality;
        this.pillBgColor = pillBgColor;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        return DownloadBottomSheetKt.qualityBadge(pillBgColor, quality, composer, changed);
    }
}
