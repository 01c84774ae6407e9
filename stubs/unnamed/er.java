// Stand-in for the R8-renamed library.
package unnamed;

public final class er {
    public static final yl1 a = new yl1();
}
