// Stand-in for the R8-renamed library.
package unnamed;

public final class bo {
    public static final ms1 a = new ms1(new ao());
}
