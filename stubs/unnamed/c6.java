// Stand-in for the R8-renamed library.
package unnamed;

public final class c6 {
    public static vp J(int key, Object block, fr composer) {
        return new vp(key, true, block);
    }
}
