// Stand-in name for androidx.compose.foundation.layout.ColumnKt: columnMeasurePolicy hands on to the real one.
package unnamed;

public final class ColumnKt {
    private ColumnKt() {
    }

    public static ColumnMeasurePolicy columnMeasurePolicy(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
            androidx.compose.runtime.Composer composer, int changed) {
        return new ColumnMeasurePolicy(androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(
                verticalArrangement.real, horizontalAlignment.real, composer, changed));
    }
}
