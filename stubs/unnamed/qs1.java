// Stand-in for the R8-renamed library.
package unnamed;

public final class qs1 {
    public static boolean h0(CharSequence s) {
        return s.toString().isBlank();
    }
}
