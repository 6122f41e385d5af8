// Stand-in for androidx.compose.material3.SwitchKt: Switch(checked, onCheckedChange, colors) with the Java's placeholders.
package unnamed;

import androidx.compose.material3.SwitchColors;
import androidx.compose.runtime.Composer;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SwitchKt {
    private SwitchKt() {
    }

    /**
     * The Java gives no $default mask and no interactionSource; its null and false are placeholders.
     * 92 defaults modifier, thumbContent, enabled and interactionSource, as the compiler would for
     * Switch(checked, onCheckedChange, colors = colors).
     */
    public static void Switch(boolean checked, kotlin.jvm.functions.Function1 onCheckedChange, Object modifier, boolean enabled, SwitchColors colors,
            Composer composer, int changed) {
        androidx.compose.material3.SwitchKt.Switch(checked, onCheckedChange, null, null, true, colors, null, composer, changed, 92);
    }
}
