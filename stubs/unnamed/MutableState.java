// Stand-in name for androidx.compose.runtime.MutableState: getValue and setValue hand on to the real state (reads are tracked).
package unnamed;

public final class MutableState<T> {
    private final androidx.compose.runtime.MutableState<T> real;

    MutableState(androidx.compose.runtime.MutableState<T> real) {
        this.real = real;
    }

    public T getValue() {
        return real.getValue();
    }

    public void setValue(T value) {
        real.setValue(value);
    }
}
