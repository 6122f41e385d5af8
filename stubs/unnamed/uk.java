// Stand-in name (R8-shortened) for kotlin.enums.EnumEntriesKt: e(values()) is enumEntries(values()).
package unnamed;

public final class uk {
    private uk() {
    }

    public static <E extends Enum<E>> j91<E> e(E[] values) {
        return new EnumEntryLists.Entries<>(kotlin.enums.EnumEntriesKt.enumEntries(values));
    }
}
