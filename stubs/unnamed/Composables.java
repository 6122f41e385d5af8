// Stand-in name for androidx.compose.runtime.ComposablesKt: invalidApplier hands on to the real one.
package unnamed;

public final class Composables {
    private Composables() {
    }

    public static void invalidApplier() {
        androidx.compose.runtime.ComposablesKt.invalidApplier();
    }
}
