// Stand-in name (R8-shortened) for androidx.compose.material3.SwitchKt: a(...) is Switch(checked, onCheckedChange, colors).
package androidx.compose.material3;

import androidx.compose.runtime.Composer;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class a {
    private a() {
    }

    /**
     * The Java gives no $default mask and no interactionSource; its null and false are placeholders.
     * 92 defaults modifier, thumbContent, enabled and interactionSource, as the compiler would for
     * Switch(checked, onCheckedChange, colors = colors).
     */
    public static void a(boolean checked, kotlin.jvm.functions.Function1 onCheckedChange, Object modifier, boolean enabled, SwitchColors colors,
            Composer composer, int changed) {
        SwitchKt.Switch(checked, onCheckedChange, null, null, true, colors, null, composer, changed, 92);
    }
}
