// Stand-in name (R8-shortened) for kotlin.collections.EmptyList: i is the empty list, emptyList().
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class w71 {
    @SuppressWarnings("rawtypes")
    public static final List i = CollectionsKt.emptyList();

    private w71() {
    }
}
