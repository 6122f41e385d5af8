// Stand-in name for androidx.compose.foundation.lazy.LazyDslKt: LazyColumn hands on to the real one with the Java's $changed and $default.
package unnamed;


@SuppressWarnings({"rawtypes", "unchecked"})
public final class LazyDslKt {
    private LazyDslKt() {
    }

    /**
     * The Java gives no reverseLayout (real 3), so the arrangement sits in its place; $default 238
     * makes state, contentPadding, reverseLayout, horizontalAlignment, flingBehavior and
     * userScrollEnabled take their real defaults.
     */
    public static void LazyColumn(Modifier modifier, Object state, Object contentPadding, Arrangement.Vertical verticalArrangement,
            Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled, kotlin.jvm.functions.Function1 content,
            androidx.compose.runtime.Composer composer, int changed, int dflt) {
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(modifier == null ? null : modifier.real, null, null, false,
                verticalArrangement == null ? null : verticalArrangement.real, null, null, userScrollEnabled, content,
                composer, changed, dflt);
    }
}
