// Stand-in for the R8-renamed library.
package unnamed;

public interface rx0 extends cs1 {
    void setValue(Object value);
}
