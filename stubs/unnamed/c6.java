// Stand-in for the R8-renamed library.
package unnamed;

public final class c6 {
    public static int z(java.util.List<?> list) {
        return list.size() - 1;
    }

    public static vp J(int key, Object block, fr composer) {
        return new vp(key, true, block);
    }
}
