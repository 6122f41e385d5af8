// Stand-in name (R8-shortened) for androidx.compose.runtime.internal.ComposableLambdaImpl: new yb0(key, block, tracked) is composableLambdaInstance(key, tracked, block), the block seeing the composer as kg0.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

@SuppressWarnings("rawtypes")
public final class yb0 implements cn1 {
    private final ComposableLambda lambda;

    public yb0(int key, Object block, boolean tracked) {
        this.lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, ComposerAdapter.wrapBlock(block));
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return lambda.invoke((androidx.compose.runtime.Composer) composer, (Integer) changed);
    }
}
