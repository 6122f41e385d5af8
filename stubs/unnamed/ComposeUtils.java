// Stand-in name for two real helpers: TextUnitKt.getSp (n.sp as its raw long) and RecomposeScopeImplKt.updateChangedFlags.
package unnamed;

public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static long sp(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }

    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
