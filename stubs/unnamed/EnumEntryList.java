// Stand-in name for Kotlin's kotlin.enums.EnumEntries (decompiled code calls it by an invented name).
package unnamed;

import java.util.List;

public interface EnumEntryList<E> extends List<E> {
}
