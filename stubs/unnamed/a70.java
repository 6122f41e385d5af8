// Stand-in name (R8-shortened) for kotlin.collections.CollectionsKt: o0(c) is toMutableList(c), which is an ArrayList.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class a70 {
    private a70() {
    }

    public static <T> ArrayList<T> o0(Collection<? extends T> collection) {
        List<T> list = CollectionsKt.toMutableList(collection);
        return list instanceof ArrayList ? (ArrayList<T>) list : new ArrayList<>(list);
    }
}
