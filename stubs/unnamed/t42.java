// Stand-in name (R8-shortened) for kotlin.jvm.internal.Lambda, the base class of compiled Kotlin lambdas.
package unnamed;

public abstract class t42<R> extends kotlin.jvm.internal.Lambda<R> {
    public t42(int arity) {
        super(arity);
    }
}
