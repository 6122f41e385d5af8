// Stand-in name for kotlin.jvm.functions.Function0: the real interface under the invented name.
package unnamed;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
