// Stand-in name (R8-shortened) for Kotlin's kotlin.enums.EnumEntries.
package unnamed;

import java.util.List;

public interface j91<E> extends List<E> {
}
