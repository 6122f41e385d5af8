// Stand-in name for androidx.compose.ui.Alignment and its Horizontal and Vertical kinds: each holds the real alignment.
package unnamed;

public class Alignment {
    /** The real alignment. */
    public final androidx.compose.ui.Alignment real;

    Alignment(androidx.compose.ui.Alignment real) {
        this.real = real;
    }

    /** Stand-in for Alignment.Horizontal. */
    public static final class Horizontal {
        public final androidx.compose.ui.Alignment.Horizontal real;

        Horizontal(androidx.compose.ui.Alignment.Horizontal real) {
            this.real = real;
        }
    }

    /** Stand-in for Alignment.Vertical. */
    public static final class Vertical {
        public final androidx.compose.ui.Alignment.Vertical real;

        Vertical(androidx.compose.ui.Alignment.Vertical real) {
            this.real = real;
        }
    }
}
