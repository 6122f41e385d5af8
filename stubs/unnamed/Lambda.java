// Stand-in name for kotlin.jvm.internal.Lambda, the base class of compiled Kotlin lambdas (constructor takes the arity).
package unnamed;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
