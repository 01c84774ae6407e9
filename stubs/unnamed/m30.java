// Stand-in for the R8-renamed library.
package unnamed;

public final class m30 {
    public static final ai o = new ai(48), p = new ai(16), q = new ai(8388611);
}
