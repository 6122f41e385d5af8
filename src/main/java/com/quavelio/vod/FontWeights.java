package com.quavelio.vod;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Font weights of the download sheet: titles bold, headings semi-bold, labels medium.
 */
public final class FontWeights {
    public static final FontWeight TITLE = FontWeight.Companion.getBold();
    public static final FontWeight HEADING = FontWeight.Companion.getSemiBold();
    public static final FontWeight LABEL = FontWeight.Companion.getMedium();

    private FontWeights() {
    }
}
