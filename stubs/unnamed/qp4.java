// Stand-in name (R8-shortened) for kotlin.text.StringsKt: G(s) is isBlank(s).
package unnamed;

import kotlin.text.StringsKt;

public final class qp4 {
    private qp4() {
    }

    public static boolean G(String text) {
        return StringsKt.isBlank(text);
    }
}
