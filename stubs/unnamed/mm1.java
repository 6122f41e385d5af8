// Stand-in name (R8-shortened) for kotlin.jvm.functions.Function0.
package unnamed;

public interface mm1<R> extends kotlin.jvm.functions.Function0<R> {
}
