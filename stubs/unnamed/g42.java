// Stand-in for the R8-renamed library.
package unnamed;

public final class g42 {
    public static final g42 a = new g42();
}
