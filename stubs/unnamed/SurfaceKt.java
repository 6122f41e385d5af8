// Java-callable stand-in for androidx.compose.material3.SurfaceKt.Surface (non-clickable, JVM Surface-T9BRK9s), with the real $changed/$default masks.
package unnamed;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SurfaceKt {
    private SurfaceKt() {
    }

    /** content is a real composable lambda; RealComposables.surface honours the masks. */
    public static void Surface(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, androidx.compose.foundation.BorderStroke border, Object content, androidx.compose.runtime.Composer composer, int changed, int dflt) {
        RealComposables.surface(modifier, shape, color, contentColor,
                tonalElevation, shadowElevation, border,
                (kotlin.jvm.functions.Function2) content, composer, changed, dflt);
    }
}
