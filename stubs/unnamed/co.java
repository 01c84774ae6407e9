// Stand-in for the R8-renamed library.
package unnamed;

public final class co {
    public static fo a(ae arrangement, ai alignment, fr composer, int changed) {
        return new fo(1, arrangement, alignment);
    }
}
