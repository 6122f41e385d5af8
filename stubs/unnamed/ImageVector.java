// Stand-in name for androidx.compose.ui.graphics.vector.ImageVector: holds the real vector (see SubtitleIcon).
package unnamed;

public final class ImageVector {
    /** The real vector. */
    public final androidx.compose.ui.graphics.vector.ImageVector real;

    ImageVector(androidx.compose.ui.graphics.vector.ImageVector real) {
        this.real = real;
    }
}
