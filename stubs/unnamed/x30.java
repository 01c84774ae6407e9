// Stand-in for the R8-renamed library.
package unnamed;

public final class x30 {
    public static lf0 a;
}
