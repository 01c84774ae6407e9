// Stand-in for the R8-renamed library.
package unnamed;

public final class lf0 {
    final String name;
    final java.util.List<Object> nodes;

    lf0(String name, java.util.List<Object> nodes) {
        this.name = name;
        this.nodes = nodes;
    }
}
