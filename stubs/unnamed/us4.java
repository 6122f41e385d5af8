// Stand-in name (R8-shortened) for androidx.compose.material3.SurfaceKt.Surface (no onClick; JVM Surface-T9BRK9s).
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;

public final class us4 {
    private us4() {
    }

    /** Surface with the real $changed/$default masks; content is a composable () -> Unit (zb0.b). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, BorderStroke border, Function2 content, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        RealComposables.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border,
                content, composer, changed, defaults);
    }
}
