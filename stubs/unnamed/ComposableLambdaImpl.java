// Stand-in name for androidx.compose.runtime.internal.ComposableLambdaImpl: holds a real composable lambda whose block runs the Java body with the composer (and scope) wrapped.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ComposableLambdaImpl {
    /** The real composable lambda. */
    public final ComposableLambda real;

    ComposableLambdaImpl(ComposableLambda real) {
        this.real = real;
    }

    /** The Java passes (key, block, tracked); the real factory takes (key, tracked, block). */
    public ComposableLambdaImpl(int key, Object block, boolean tracked) {
        this(ComposableLambdaKt.composableLambdaInstance(key, tracked, adapt(block)));
    }

    /**
     * The block that real Compose calls: it hands the Java body the composer as a ComposerAdapter and a
     * real ColumnScope or LazyItemScope under its invented name. Equal for the same Java body, so a
     * composable lambda updated with the same body is not invalidated.
     */
    static Object adapt(Object block) {
        if (block instanceof kotlin.jvm.functions.Function4) {
            return new Body(4, block);
        }
        if (block instanceof kotlin.jvm.functions.Function3) {
            return new Body(3, block);
        }
        return new Body(2, block);
    }

    private static Object scope(Object scope) {
        if (scope instanceof androidx.compose.foundation.layout.ColumnScope) {
            return new ColumnScope((androidx.compose.foundation.layout.ColumnScope) scope);
        }
        if (scope instanceof androidx.compose.foundation.lazy.LazyItemScope) {
            return new LazyItemScope((androidx.compose.foundation.lazy.LazyItemScope) scope);
        }
        return scope;
    }

    /** A Kotlin Lambda, so that its arity (2, 3 or 4) is the one that Kotlin's function casts test. */
    private static final class Body extends kotlin.jvm.internal.Lambda
            implements kotlin.jvm.functions.Function2, kotlin.jvm.functions.Function3, kotlin.jvm.functions.Function4 {
        private final Object block;

        Body(int arity, Object block) {
            super(arity);
            this.block = block;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            ((kotlin.jvm.functions.Function2) block).invoke(ComposerAdapter.wrap((androidx.compose.runtime.Composer) composer), changed);
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            ((kotlin.jvm.functions.Function3) block).invoke(scope(scope), ComposerAdapter.wrap((androidx.compose.runtime.Composer) composer), changed);
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object scope, Object index, Object composer, Object changed) {
            ((kotlin.jvm.functions.Function4) block).invoke(scope(scope), index, ComposerAdapter.wrap((androidx.compose.runtime.Composer) composer), changed);
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Body && ((Body) other).getArity() == getArity() && ((Body) other).block.equals(block);
        }

        @Override
        public int hashCode() {
            return block.hashCode();
        }
    }
}
