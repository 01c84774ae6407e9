// Stand-in for the R8-renamed library.
package unnamed;

public final class br {
    public static final Object c = new Object();
}
