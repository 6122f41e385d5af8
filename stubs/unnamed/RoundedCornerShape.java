// Stand-in name for androidx.compose.foundation.shape.RoundedCornerShape: holds the real shape (see Shapes).
package unnamed;

public final class RoundedCornerShape {
    /** The real shape. */
    public final androidx.compose.foundation.shape.RoundedCornerShape real;

    RoundedCornerShape(androidx.compose.foundation.shape.RoundedCornerShape real) {
        this.real = real;
    }
}
