// Stand-in name (R8-shortened) for the class of androidx.compose.runtime.Composer.Companion.Empty; kg0.f() gives its one instance for an empty slot.
package unnamed;

public final class kg0$a$a {
    kg0$a$a() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
