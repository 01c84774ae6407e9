// Stand-in for the R8-renamed library.
package unnamed;

public final class ms1 {
    final Object a;

    ms1(Object a) {
        this.a = a;
    }
}
