// Stand-in name (R8-shortened) for androidx.compose.foundation.lazy.LazyItemScope.
package unnamed;

public interface n82 extends androidx.compose.foundation.lazy.LazyItemScope {
}
