// Stand-in name for kotlin.jvm.functions.Function3: the real interface under the invented name.
package unnamed;

public interface Function3<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
