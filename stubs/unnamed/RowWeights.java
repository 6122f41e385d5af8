// Stand-in name for RowScope.weight (androidx.compose.foundation.layout.RowScopeInstance): weight(modifier, w) is weight(w, fill = true).
package unnamed;

public final class RowWeights {
    private RowWeights() {
    }

    public static Modifier weight(Modifier modifier, float weight) {
        return Modifier.of(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(modifier.real, weight, true));
    }
}
