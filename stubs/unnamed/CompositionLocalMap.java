// Stand-in name for androidx.compose.runtime.CompositionLocalMap: the real interface, kept with the real map it stands for.
package unnamed;

import androidx.compose.runtime.CompositionLocal;

public interface CompositionLocalMap extends androidx.compose.runtime.CompositionLocalMap {
    /** The real map. */
    androidx.compose.runtime.CompositionLocalMap real();

    /** The real map under the invented name (null stays null). */
    static CompositionLocalMap of(androidx.compose.runtime.CompositionLocalMap real) {
        if (real == null || real instanceof CompositionLocalMap) {
            return (CompositionLocalMap) real;
        }
        return new CompositionLocalMap() {
            @Override
            public androidx.compose.runtime.CompositionLocalMap real() {
                return real;
            }

            @Override
            public <T> T get(CompositionLocal<T> key) {
                return real.get(key);
            }

            /** Wrappers of one real map are equal, so a node's locals are not set again on every recomposition. */
            @Override
            public boolean equals(Object other) {
                return other instanceof CompositionLocalMap && ((CompositionLocalMap) other).real() == real;
            }

            @Override
            public int hashCode() {
                return System.identityHashCode(real);
            }
        };
    }
}
