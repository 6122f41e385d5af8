// Stand-in name (R8-shortened) for kotlin.jvm.functions.Function2.
package unnamed;

public interface cn1<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
