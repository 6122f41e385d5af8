// Stand-in name for kotlin.jvm.functions.Function2: the real interface under the invented name.
package unnamed;

public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
