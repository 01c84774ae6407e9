// Stand-in for the R8-renamed library.
package unnamed;

public final class xi0 {
    public static final ae e = new ae(0, false), i = new ae(0, true);
    public static lf0 r;
}
