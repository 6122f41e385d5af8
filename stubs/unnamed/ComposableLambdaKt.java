// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda, a composable that Kotlin code outside a composable (ItemsCardContent) can't call: rememberComposableLambda(key, block, composer) is rememberComposableLambda(key, true, block, composer, 54).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    /** The remembered composable lambda, as the content of a composable () -> Unit parameter. */
    @SuppressWarnings("rawtypes")
    public static Function2 rememberComposableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
