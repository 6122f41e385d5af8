// Stand-in name for kotlin.jvm.internal.Intrinsics: areEqual hands on to the real one.
package unnamed;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
