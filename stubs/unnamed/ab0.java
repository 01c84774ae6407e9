// Stand-in for the R8-renamed library.
package unnamed;

public final class ab0 {
    public static final ab0 i = new ab0();
}
