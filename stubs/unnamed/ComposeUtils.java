// Stand-in for TextUnitKt.getSp (n.sp as its packed long), which Kotlin code can't name where it passes a font size to a long parameter (GenreLabel).
package unnamed;

public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static long sp(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }
}
