// Stand-in name for androidx.compose.foundation.layout.SpacerKt: spacer(composer, modifier) is Spacer(modifier).
package unnamed;

public final class Spacers {
    private Spacers() {
    }

    public static void spacer(androidx.compose.runtime.Composer composer, Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier.real, composer, 0);
    }
}
