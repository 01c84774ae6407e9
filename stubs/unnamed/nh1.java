// Stand-in for the R8-renamed library.
package unnamed;

public final class nh1 {
    public static oh1 a(ae arrangement, ai alignment, fr composer, int changed) {
        return new oh1(arrangement, alignment);
    }
}
