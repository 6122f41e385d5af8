// Stand-in name for androidx.compose.ui.layout.MeasurePolicy: holds the real measure policy.
package unnamed;

public class MeasurePolicy {
    /** The real measure policy. */
    public final androidx.compose.ui.layout.MeasurePolicy real;

    MeasurePolicy(androidx.compose.ui.layout.MeasurePolicy real) {
        this.real = real;
    }
}
