// Stand-in name for kotlin.text.StringsKt: isBlank and contains hand on to the real ones.
package unnamed;

public final class StringsKt {
    private StringsKt() {
    }

    public static boolean isBlank(String text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static boolean contains(String text, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }
}
