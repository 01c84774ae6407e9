// Stand-in for the R8-renamed library.
package unnamed;

public interface yr {
    android.view.ViewGroup a(android.content.Context context);
}
