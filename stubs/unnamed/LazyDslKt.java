// Java-callable stand-in for androidx.compose.foundation.lazy.LazyDslKt: LazyColumn hands on to the real one with the Java's $changed and $default.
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
    public static void LazyColumn(androidx.compose.ui.Modifier modifier, Object state, Object contentPadding, androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement,
            Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled, kotlin.jvm.functions.Function1 content,
            androidx.compose.runtime.Composer composer, int changed, int dflt) {
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(modifier, null, null, false,
                verticalArrangement, null, null, userScrollEnabled, content,
                composer, changed, dflt);
    }
}
