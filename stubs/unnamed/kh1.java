// Stand-in for the R8-renamed library.
package unnamed;

public final class kh1 {
    public static String l(String prefix, int n) {
        return prefix + n;
    }

    public static String k(int n, String prefix, String suffix) {
        return prefix + n + suffix;
    }

    public static void r(int hash, fr composer, ra setter, fr composer2, b3 updater) {
    }
}
