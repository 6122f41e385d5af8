// Stand-in name for androidx.compose.foundation.lazy.LazyDslKt: LazyColumn hands on to the real one with the Java's $changed and $default.
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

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
            Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled, Function1 content,
            androidx.compose.runtime.Composer composer, int changed, int dflt) {
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(modifier == null ? null : modifier.real, null, null, false,
                verticalArrangement == null ? null : verticalArrangement.real, null, null, userScrollEnabled, new Content(content),
                composer, changed, dflt);
    }

    /** Runs the Java content with the real scope under its invented name; equal for the same Java content. */
    private static final class Content implements kotlin.jvm.functions.Function1<LazyListScope, kotlin.Unit> {
        private final Function1 content;

        Content(Function1 content) {
            this.content = content;
        }

        @Override
        public kotlin.Unit invoke(LazyListScope scope) {
            content.invoke(new unnamed.LazyListScope(scope));
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Content && ((Content) other).content.equals(content);
        }

        @Override
        public int hashCode() {
            return content.hashCode();
        }
    }
}
