// Stand-in name (R8-shortened) for androidx.compose.runtime.Composer: the real interface plus its members under their short names.
package unnamed;

public interface kg0 extends androidx.compose.runtime.Composer {

    /** Composer.Companion: {@code a} is the Empty sentinel that {@link #f()} returns for an empty slot. */
    final class a {
        public static final kg0$a$a a = new kg0$a$a();

        private a() {
        }
    }

    /** getSkipping() */
    default boolean s() {
        return getSkipping();
    }

    /** skipToGroupEnd() */
    default void v() {
        skipToGroupEnd();
    }

    /** rememberedValue(), with the real Composer.Empty given as {@code kg0.a.a}. */
    default Object f() {
        Object value = rememberedValue();
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? a.a : value;
    }

    /** updateRememberedValue(Object) */
    default void B(Object value) {
        updateRememberedValue(value);
    }

    /** changedInstance(Object) */
    default boolean k(Object value) {
        return changedInstance(value);
    }

    /** changed(Object) */
    default boolean I(Object value) {
        return changed(value);
    }

    /** changed(int) */
    default boolean h(int value) {
        return changed(value);
    }

    /** startReplaceGroup(int) */
    default void J(int key) {
        startReplaceGroup(key);
    }

    /** endReplaceGroup() */
    default void A() {
        endReplaceGroup();
    }
}
