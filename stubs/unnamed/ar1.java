// Stand-in for the R8-renamed library.
package unnamed;

public final class ar1 {
    public ar1(long color) {
    }
}
