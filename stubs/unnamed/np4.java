// Stand-in name (R8-shortened) for kotlin.text.StringsKt: m(s) is toIntOrNull(s).
package unnamed;

import kotlin.text.StringsKt;

public final class np4 {
    private np4() {
    }

    public static Integer m(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
