// Stand-in name for androidx.compose.foundation.BorderStroke: holds the real border (see Graphics.border).
package unnamed;

public final class BorderStroke {
    /** The real border. */
    public final androidx.compose.foundation.BorderStroke real;

    BorderStroke(androidx.compose.foundation.BorderStroke real) {
        this.real = real;
    }
}
