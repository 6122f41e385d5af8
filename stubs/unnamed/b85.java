// Stand-in name (R8-shortened) for kotlin.Unit: b85.a is the one value the decompiled lambdas return (ComposerAdapter hands it on as Unit.INSTANCE).
package unnamed;

public final class b85 {
    public static final b85 a = new b85();

    private b85() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
