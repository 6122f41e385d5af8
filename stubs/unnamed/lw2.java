// Stand-in name (R8-shortened) for androidx.compose.ui.Modifier; lw2.a.a is the empty Modifier (the Modifier companion), handing every call on to it.
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface lw2 extends Modifier {

    /** Modifier.Companion, the empty modifier. */
    final class a implements lw2 {
        public static final a a = new a();

        private a() {
        }

        @Override
        public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
            return Modifier.Companion.foldIn(initial, operation);
        }

        @Override
        public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) {
            return Modifier.Companion.foldOut(initial, operation);
        }

        @Override
        public boolean any(Function1<? super Modifier.Element, Boolean> predicate) {
            return Modifier.Companion.any(predicate);
        }

        @Override
        public boolean all(Function1<? super Modifier.Element, Boolean> predicate) {
            return Modifier.Companion.all(predicate);
        }

        @Override
        public Modifier then(Modifier other) {
            return Modifier.Companion.then(other);
        }

        @Override
        public String toString() {
            return Modifier.Companion.toString();
        }
    }
}
