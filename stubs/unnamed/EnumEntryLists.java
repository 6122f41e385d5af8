// Stand-in name for kotlin.enums.EnumEntriesKt: of(values()) hands on to enumEntries(values()).
package unnamed;

import java.util.AbstractList;
import java.util.List;

public final class EnumEntryLists {
    private EnumEntryLists() {
    }

    public static <E extends Enum<E>> EnumEntryList<E> of(E[] values) {
        return new Entries<>(kotlin.enums.EnumEntriesKt.enumEntries(values));
    }

    static final class Entries<E> extends AbstractList<E> implements EnumEntryList<E>, j91<E> {
        private final List<E> entries;

        Entries(List<E> entries) {
            this.entries = entries;
        }

        @Override
        public E get(int index) {
            return entries.get(index);
        }

        @Override
        public int size() {
            return entries.size();
        }
    }
}
