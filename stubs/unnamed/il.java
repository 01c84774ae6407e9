// Stand-in for the R8-renamed library.
package unnamed;

public final class il {
    final long a;

    il(long a) {
        this.a = a;
    }

    public static il a(long container, long content, fr composer, int ch, int d) {
        return new il(container);
    }
}
