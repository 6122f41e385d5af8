// Stand-in name for androidx.compose.foundation.layout.RowMeasurePolicy: the real policy that rowMeasurePolicy gives.
package unnamed;

public final class RowMeasurePolicy extends MeasurePolicy {
    RowMeasurePolicy(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
