// Stand-in name for androidx.compose.ui.ComposedModifierKt: materializeModifier hands on to the real one.
package unnamed;

public final class ComposedModifierKt {
    private ComposedModifierKt() {
    }

    public static Modifier materializeModifier(androidx.compose.runtime.Composer composer, Modifier modifier) {
        return Modifier.of(androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier.real));
    }
}
