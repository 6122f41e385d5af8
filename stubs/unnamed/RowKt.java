// Stand-in name for androidx.compose.foundation.layout.RowKt: rowMeasurePolicy hands on to the real one.
package unnamed;

public final class RowKt {
    private RowKt() {
    }

    public static RowMeasurePolicy rowMeasurePolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
            androidx.compose.runtime.Composer composer, int changed) {
        return new RowMeasurePolicy(androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(
                horizontalArrangement.real, verticalAlignment.real, composer, changed));
    }
}
