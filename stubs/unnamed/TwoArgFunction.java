// Stand-in name for kotlin.jvm.functions.Function2 (another invented name for the same interface as Function2).
package unnamed;

public interface TwoArgFunction<P1, P2, R> extends Function2<P1, P2, R> {
}
