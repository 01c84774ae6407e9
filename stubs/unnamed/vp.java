// Stand-in for the R8-renamed library.
package unnamed;

public final class vp implements xb0, yb0, zb0 {
    private final Object block;

    public vp(int key, boolean tracked, Object block) {
        this.block = block;
    }

    public Object invoke(Object a, Object b) {
        return ((xb0) block).invoke(a, b);
    }

    public Object invoke(Object a, Object b, Object c) {
        return ((yb0) block).invoke(a, b, c);
    }

    public Object invoke(Object a, Object b, Object c, Object d) {
        return ((zb0) block).invoke(a, b, c, d);
    }
}
