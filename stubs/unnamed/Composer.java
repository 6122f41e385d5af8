// Stand-in name for androidx.compose.runtime.Composer: the real interface, with startRestartGroup giving a ComposerImpl and Companion.Empty as a field.
package unnamed;

public interface Composer extends androidx.compose.runtime.Composer {

    /** Composer.Companion: Empty is the real Composer.Empty. */
    final class Companion {
        public static final Object Empty = androidx.compose.runtime.Composer.Companion.getEmpty();

        private Companion() {
        }
    }

    /** Hides the real Composer.Companion field, so that {@code Composer.Companion.Empty} reads the field above. */
    Companion Companion = new Companion();

    @Override
    ComposerImpl startRestartGroup(int key);

    /** The current locals under their invented name (the download sheet keeps them in an unnamed.CompositionLocalMap). */
    @Override
    CompositionLocalMap getCurrentCompositionLocalMap();
}
