// Stand-in for the R8-renamed library.
package unnamed;

public interface ra {
    void a(android.view.View node, Object value);
}
