// Stand-in name for androidx.compose.runtime.SnapshotStateKt: mutableStateOf hands on to the real one.
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

public final class SnapshotStateKt {
    private SnapshotStateKt() {
    }

    public static <T> MutableState<T> mutableStateOf(T value, SnapshotMutationPolicy<T> policy) {
        return new MutableState<>(androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, policy));
    }
}
