// Stand-in name for kotlin.Unit: the one value that the Java bodies return; real Compose ignores it.
package unnamed;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
