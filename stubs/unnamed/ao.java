// Stand-in for the R8-renamed library.
package unnamed;

public final class ao {
    public long c() {
        return 0xFF49454FL;
    }

    public long d() {
        return 0xFF1C1B1FL;
    }
}
