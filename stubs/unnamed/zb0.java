// Stand-in name (R8-shortened) for androidx.compose.runtime.internal.ComposableLambdaKt: b(key, block, composer) is rememberComposableLambda(key, true, block, composer, 54).
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class zb0 {
    private zb0() {
    }

    /** The remembered composable lambda, as the content of a composable () -> Unit parameter. */
    @SuppressWarnings("rawtypes")
    public static Function2 b(int key, Object block, androidx.compose.runtime.Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
