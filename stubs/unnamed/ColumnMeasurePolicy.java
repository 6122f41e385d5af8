// Stand-in name for androidx.compose.foundation.layout.ColumnMeasurePolicy: the real policy that columnMeasurePolicy gives.
package unnamed;

public final class ColumnMeasurePolicy extends MeasurePolicy {
    ColumnMeasurePolicy(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
