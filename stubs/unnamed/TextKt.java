// Java-callable stand-in for androidx.compose.material3.TextKt.Text (String overload, JVM Text--4IGK_g); the Java's 14 arguments go on with the real $changed/$default masks.
package unnamed;

import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import kotlin.jvm.functions.Function1;

public final class TextKt {
    private TextKt() {
    }

    /**
     * The Java leaves out fontStyle (real 4), textDecoration (8) and style (16): they are defaulted here.
     * Its null in the textDecoration/textAlign place goes to textAlign and its last null to
     * onTextLayout; every bit the Java sets makes the real default apply (RealComposables.text).
     */
    @SuppressWarnings("unchecked")
    public static void Text(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize, FontWeight fontWeight, Object fontFamily,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, androidx.compose.runtime.Composer composer, int changed, int changed1, int dflt) {
        RealComposables.text(text, modifier, color, fontSize, null,
                fontWeight, (FontFamily) fontFamily, letterSpacing, null, (TextAlign) textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, (Function1<? super TextLayoutResult, kotlin.Unit>) onTextLayout, null,
                composer, changed, changed1, dflt | (1 << 4) | (1 << 8) | (1 << 16));
    }
}
