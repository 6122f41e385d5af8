// Stand-in name (R8-shortened) for kotlin.jvm.functions.Function1.
package unnamed;

public interface om1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
