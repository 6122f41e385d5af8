// Java-callable stand-in for androidx.compose.material3.IconButtonKt: IconButton hands on to the real one with the Java's $changed and $default.
package unnamed;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class IconButtonKt {
    private IconButtonKt() {
    }

    /**
     * The Java gives 5 of the 6 values (colors or interactionSource is left out); $default 30 makes
     * modifier, enabled, colors and interactionSource take their real defaults.
     */
    public static void IconButton(kotlin.jvm.functions.Function0<?> onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Object colorsOrInteractionSource,
            Object content, androidx.compose.runtime.Composer composer, int changed, int dflt) {
        androidx.compose.material3.IconButtonKt.IconButton((kotlin.jvm.functions.Function0) onClick, modifier, enabled, null, null,
                (kotlin.jvm.functions.Function2) content, composer, changed, dflt);
    }
}
