// Stand-in for androidx.compose.runtime.Updater.set, an inline member of a value class that Java can't name: set(composer, setter, value) is Updater(composer).set(value, setter), whose body is below.
package unnamed;

import androidx.compose.runtime.Composer;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class Updater {
    private Updater() {
    }

    /** The body of the real inline Updater.set: apply the value to the node when it is new or changed. */
    public static void set(Composer composer, kotlin.jvm.functions.Function2 setter, Object value) {
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }
}
