// Stand-in for the R8-renamed library.
package unnamed;

public final class ov0 extends rv0 {
    public static final ov0 a = new ov0();
}
