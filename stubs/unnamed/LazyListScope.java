// Stand-in name for androidx.compose.foundation.lazy.LazyListScope: items hands on to the real scope.
package unnamed;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class LazyListScope {
    private final androidx.compose.foundation.lazy.LazyListScope real;

    LazyListScope(androidx.compose.foundation.lazy.LazyListScope real) {
        this.real = real;
    }

    public void items(int count, Function1 key, Function1 contentType, ComposableLambdaImpl itemContent) {
        real.items(count, key, contentType, (kotlin.jvm.functions.Function4) itemContent.real);
    }
}
