package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Font weights of the download sheet: titles bold, headings semi-bold, labels medium.
 */
public final class FontWeights {
    public static final FontWeights TITLE = new FontWeights(FontWeight.Companion.getBold());
    public static final FontWeights HEADING = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights LABEL = new FontWeights(FontWeight.Companion.getMedium());

    /** The real weight. */
    public final FontWeight real;

    private FontWeights(FontWeight real) {
        this.real = real;
    }
}
