// Stand-in name (R8-shortened) for androidx.compose.ui.unit.TextUnitKt: d(n) is n.sp (a packed TextUnit).
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

public final class xa1 {
    private xa1() {
    }

    public static long d(int value) {
        return TextUnitKt.getSp(value);
    }
}
