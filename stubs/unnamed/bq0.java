// Stand-in for the R8-renamed library.
package unnamed;

public interface bq0 {
    Lifecycle getLifecycle();
}
