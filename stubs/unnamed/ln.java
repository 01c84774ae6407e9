// Stand-in for the R8-renamed library.
package unnamed;

public final class ln {
    public static final long b = 0xFF000000L, c = 0xFFFFFFFFL;

    public static long b(float alpha, long color) {
        return (long) Math.round(alpha * 255) << 24 | color & 0xFFFFFFL;
    }
}
