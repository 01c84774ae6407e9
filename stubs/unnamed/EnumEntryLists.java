// Stand-in for the R8-renamed library.
package unnamed;

public final class EnumEntryLists {
    public static <E> EnumEntryList<E> entriesOf(E[] entries) {
        return new EnumEntryList<>(entries.clone());
    }
}
