// Stand-in name for androidx.compose.ui.Modifier: holds a real modifier; Companion.INSTANCE holds the real empty Modifier.
package unnamed;

public class Modifier {
    /** The real modifier. */
    public final androidx.compose.ui.Modifier real;

    Modifier(androidx.compose.ui.Modifier real) {
        this.real = real;
    }

    /** The real modifier under the invented name. */
    public static Modifier of(androidx.compose.ui.Modifier real) {
        return new Modifier(real);
    }

    /** Stand-in for Modifier.Companion, the empty modifier. */
    public static final class Companion extends Modifier {
        public static final Companion INSTANCE = new Companion();

        private Companion() {
            super(androidx.compose.ui.Modifier.Companion);
        }
    }
}
