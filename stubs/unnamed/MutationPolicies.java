// Stand-in name for the snapshot mutation policies: STRUCTURAL is the real structuralEqualityPolicy().
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

public final class MutationPolicies {
    @SuppressWarnings("rawtypes")
    public static final SnapshotMutationPolicy STRUCTURAL = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();

    private MutationPolicies() {
    }
}
