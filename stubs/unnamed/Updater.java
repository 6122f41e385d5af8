// Stand-in name for androidx.compose.runtime.Updater: set(composer, setter, value) is Updater(composer).set(value, setter), whose inline body is below.
package unnamed;

import androidx.compose.runtime.Composer;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class Updater {
    private Updater() {
    }

    public static void set(Composer composer, ComposeUiNodeApplier setter, MeasurePolicy value) {
        set(composer, value.real, setter.real);
    }

    public static void set(Composer composer, ComposeUiNodeDensity setter, androidx.compose.runtime.CompositionLocalMap value) {
        set(composer, value, setter.real);
    }

    public static void set(Composer composer, ComposeUiNodeLayout setter, Modifier value) {
        set(composer, value.real, setter.real);
    }

    /** The body of the real inline Updater.set: apply the value to the node when it is new or changed. */
    private static void set(Composer composer, Object value, kotlin.jvm.functions.Function2 block) {
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
