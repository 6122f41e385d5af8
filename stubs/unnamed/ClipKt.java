// Stand-in name for androidx.compose.ui.draw.ClipKt: clip hands on to the real one.
package unnamed;

public final class ClipKt {
    private ClipKt() {
    }

    public static Modifier clip(Modifier modifier, RoundedCornerShape shape) {
        return Modifier.of(androidx.compose.ui.draw.ClipKt.clip(modifier.real, shape.real));
    }
}
