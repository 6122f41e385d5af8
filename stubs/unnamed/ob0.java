// Stand-in name (R8-shortened) for androidx.activity.compose.ComponentActivityKt: a(activity, content) is setContent(content) with no parent composition.
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import kotlin.jvm.functions.Function2;

public final class ob0 {
    private ob0() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(ComponentActivity activity, yb0 content) {
        ComponentActivityKt.setContent(activity, null, (Function2) content);
    }
}
