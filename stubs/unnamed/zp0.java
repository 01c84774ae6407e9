// Stand-in for the R8-renamed library.
package unnamed;

public interface zp0 {
    void onStateChanged(bq0 source, LifecycleEvent event);
}
