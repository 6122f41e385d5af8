// Stand-in name for androidx.compose.runtime.internal.ComposableLambdaImpl (another invented name): a ComposableLambdaImpl that is also a TwoArgFunction.
package unnamed;

public final class ComposableLambdaHolder extends ComposableLambdaImpl implements TwoArgFunction<UiComposer, Integer, UnitValue> {
    /** The Java passes (key, block, tracked); the real factory takes (key, tracked, block). */
    public ComposableLambdaHolder(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }

    @Override
    public UnitValue invoke(UiComposer composer, Integer changed) {
        real.invoke(composer, changed);
        return UnitValue.INSTANCE;
    }
}
