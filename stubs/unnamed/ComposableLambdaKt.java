// Stand-in name for androidx.compose.runtime.internal.ComposableLambdaKt: rememberComposableLambda hands on to the real one (tracked), with the body adapted.
package unnamed;

public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    public static ComposableLambdaImpl rememberComposableLambda(int key, Function2<?, ?, ?> block, androidx.compose.runtime.Composer composer) {
        return remember(key, block, composer);
    }

    public static ComposableLambdaImpl rememberComposableLambda(int key, Function3<?, ?, ?, ?> block, androidx.compose.runtime.Composer composer) {
        return remember(key, block, composer);
    }

    private static ComposableLambdaImpl remember(int key, Object block, androidx.compose.runtime.Composer composer) {
        // 54 is the $changed that the compiler passes: key and tracked are static.
        return new ComposableLambdaImpl(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(
                key, true, ComposableLambdaImpl.adapt(block), composer, 54));
    }
}
