// Stand-in name for androidx.compose.ui.layout.ContentScale.Companion: Crop is the real ContentScale.Crop.
package unnamed;

public final class ContentScales {
    private ContentScales() {
    }

    /** The ContentScale.Companion values that the download sheet uses. */
    public static final class Companion {
        public static final androidx.compose.ui.layout.ContentScale Crop = androidx.compose.ui.layout.ContentScale.Companion.getCrop();

        private Companion() {
        }
    }
}
