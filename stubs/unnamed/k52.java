// Stand-in for the R8-renamed library.
package unnamed;

public final class k52 {
    public static final int a = 0;
}
