// Stand-in name for androidx.compose.foundation.layout.ColumnScope: holds the real scope that real Compose hands to a column's content.
package unnamed;

public final class ColumnScope {
    /** The real scope. */
    public final androidx.compose.foundation.layout.ColumnScope real;

    ColumnScope(androidx.compose.foundation.layout.ColumnScope real) {
        this.real = real;
    }
}
