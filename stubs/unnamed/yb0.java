// Stand-in for the R8-renamed library.
package unnamed;

public interface yb0 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {}
