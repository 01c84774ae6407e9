// Stand-in for the R8-renamed library.
package unnamed;

public final class EnumEntryList<E> extends java.util.AbstractList<E> {
    private final E[] a;

    EnumEntryList(E[] a) {
        this.a = a;
    }

    public E get(int i) {
        return a[i];
    }

    public int size() {
        return a.length;
    }
}
