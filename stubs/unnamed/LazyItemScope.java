// Stand-in name for androidx.compose.foundation.lazy.LazyItemScope: holds the real item scope; equal when the real scopes are, so changed(scope) works.
package unnamed;

public final class LazyItemScope {
    /** The real scope. */
    public final androidx.compose.foundation.lazy.LazyItemScope real;

    LazyItemScope(androidx.compose.foundation.lazy.LazyItemScope real) {
        this.real = real;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LazyItemScope && ((LazyItemScope) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
