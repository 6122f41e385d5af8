// Stand-in name for androidx.compose.material3.SurfaceKt.Surface (non-clickable, JVM Surface-T9BRK9s), with the real $changed/$default masks.
package unnamed;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SurfaceKt {
    private SurfaceKt() {
    }

    /** content is a real composable lambda; RealComposables.surface honours the masks. */
    public static void Surface(Modifier modifier, RoundedCornerShape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, BorderStroke border, Object content, androidx.compose.runtime.Composer composer, int changed, int dflt) {
        RealComposables.surface(modifier == null ? null : modifier.real, shape == null ? null : shape.real, color, contentColor,
                tonalElevation, shadowElevation, border == null ? null : border.real,
                (kotlin.jvm.functions.Function2) content, composer, changed, dflt);
    }
}
