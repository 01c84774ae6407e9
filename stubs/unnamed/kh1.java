// Stand-in for the R8-renamed library.
package unnamed;

public final class kh1 {
    public static void r(int hash, fr composer, ra setter, fr composer2, b3 updater) {
    }
}
