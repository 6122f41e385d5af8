// Stand-in name for kotlin.jvm.functions.Function1: the real interface under the invented name.
package unnamed;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
