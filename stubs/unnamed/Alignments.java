// Stand-in name for androidx.compose.ui.Alignment.Companion: each field holds the real alignment of that name.
package unnamed;

public final class Alignments {
    private Alignments() {
    }

    /** The Alignment.Companion values that the download sheet uses. */
    public static final class Companion {
        private static final androidx.compose.ui.Alignment.Companion REAL = androidx.compose.ui.Alignment.Companion;

        public static final Alignment.Horizontal Start = new Alignment.Horizontal(REAL.getStart());
        public static final Alignment.Horizontal CenterHorizontally = new Alignment.Horizontal(REAL.getCenterHorizontally());
        public static final Alignment.Vertical CenterVertically = new Alignment.Vertical(REAL.getCenterVertically());
        public static final Alignment Center = new Alignment(REAL.getCenter());

        private Companion() {
        }
    }
}
