// Stand-in name for androidx.compose.runtime.ScopeUpdateScope: the Java writes the restart block into the field block; the real scope runs it with a wrapped composer.
package unnamed;

public final class ScopeUpdateScope implements androidx.compose.runtime.ScopeUpdateScope {
    /** The restart block, a Function2 of (composer, changed flags) typed as the Java writes it; read when the scope restarts. */
    public Function2<Composer, Integer, Unit> block;

    private final androidx.compose.runtime.ScopeUpdateScope scope;

    private ScopeUpdateScope(androidx.compose.runtime.ScopeUpdateScope scope) {
        this.scope = scope;
    }

    /** The real scope that endRestartGroup gave, or null; a forwarding block is registered at once. */
    static ScopeUpdateScope of(androidx.compose.runtime.ScopeUpdateScope scope) {
        if (scope == null) {
            return null;
        }
        ScopeUpdateScope holder = new ScopeUpdateScope(scope);
        scope.updateScope((composer, changed) -> {
            Function2<Composer, Integer, Unit> restart = holder.block;
            if (restart != null) {
                restart.invoke(ComposerAdapter.wrap(composer), changed);
            }
            return kotlin.Unit.INSTANCE;
        });
        return holder;
    }

    @Override
    public void updateScope(kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> block) {
        scope.updateScope(block);
    }
}
