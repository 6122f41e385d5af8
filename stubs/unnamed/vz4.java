// Stand-in name (R8-shortened) for androidx.compose.material3.TextKt.Text (String overload, JVM Text-fLXpl1I); the call leaves out fontStyle, textDecoration and style, which take their defaults.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import kotlin.jvm.functions.Function1;

public final class vz4 {
    private vz4() {
    }

    /** Text with the real $changed/$default masks (17 parameters); bits 4, 8 and 16 are defaulted here. */
    @SuppressWarnings("unchecked")
    public static void b(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            Object fontFamily, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object onTextLayout, androidx.compose.runtime.Composer composer,
            int changed, int changed1, int defaults) {
        RealComposables.text(text, modifier, color, fontSize, null, fontWeight, (FontFamily) fontFamily,
                letterSpacing, null, (TextAlign) textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
                (Function1<? super TextLayoutResult, kotlin.Unit>) onTextLayout, null, composer, changed, changed1,
                defaults | (1 << 4) | (1 << 8) | (1 << 16));
    }
}
